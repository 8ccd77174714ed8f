/*
 * Forge event handlers that tie the mod's creatures and its ALPHA effect into vanilla combat and
 * AI. Kills by an Eater grant tooth drops, nom counts and ALPHA. Kills by an ALPHA holder raise
 * its kill count, and later damage by that holder lowers the victim's health by that count. A
 * per-tick check clears the count and a persistent flag once ALPHA is gone, and capability
 * attachment gives living entities the alpha and quicksand capabilities these handlers read.
 */
package net.fendarix.wab.event;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.capability.AlphaCapability;
import net.fendarix.wab.capability.provider.AlphaProvider;
import net.fendarix.wab.capability.provider.QuickSandProvider;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.data.WabTriggers;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.item.ReinforcedShield;
import net.fendarix.wab.network.PacketHandler;
import net.fendarix.wab.network.client.EaterAlphaPacket;

@Mod.EventBusSubscriber(modid = "wan_ancient_beasts")
public class Entities {

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Runs only when the killer from m_7639_() is a LivingEntity. The Eater branch and the
        // ALPHA branch are independent, so an Eater that already holds ALPHA gets both.
        if (event.getSource().m_7639_() instanceof LivingEntity source) {
            if (source instanceof Eater eater) {
                Random random = new Random();
                // nextInt(99) yields 0 to 98, so only values 0 to 4 pass: a 5 in 99 chance per
                // kill that m_19998_ is called with the tooth item.
                if (random.nextInt(99) < 5) {
                    eater.m_19998_((ItemLike) WabItems.EATER_TOOTH.get());
                }
                eater.increaseNomCount();

                // A victim whose type is in ANCIENT_MOBS gives the Eater ALPHA for 3600 ticks,
                // which is three minutes at 20 ticks a second.
                if(event.getEntity().m_6095_().m_204039_(WabTags.Entities.ANCIENT_MOBS)) {
                    eater.m_7292_(new MobEffectInstance((MobEffect) WabEffects.ALPHA.get(), 3600));
                }
                if(event.getEntity() instanceof Goat){
                    // Goat kills call triggerNearby with the goat and 32.
                    WabTriggers.triggerNearby(WabTriggers.NEAR_EATER_KILL_GOAT, event.getEntity(), 32);
                }
            }
            if (source.m_21023_((MobEffect) WabEffects.ALPHA.get())) {
                source.getCapability(AlphaProvider.KILL_COUNT).ifPresent(AlphaCapability::increaseKillCount);
            }
        }
    }

    @SubscribeEvent
    public static void getDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        // An Eater that shouldBeSleeping() moves to WAKE_UP on any damage, even with no living
        // attacker.
        if (entity instanceof Eater eater && eater.shouldBeSleeping()) {
            eater.setState(Eater.State.WAKE_UP);
        }
        if (event.getSource().m_7639_() instanceof LivingEntity source) {
            // Hitting a Crusher makes the attacker take 5.0 through m_6469_, with a damage source
            // built from the Crusher.
            if (entity instanceof Crusher) {
                source.m_6469_(entity.m_269291_().m_269333_(entity), 5.0F);
            }
            if(source.m_21023_((MobEffect) WabEffects.ALPHA.get())){
                source.getCapability(AlphaProvider.KILL_COUNT).ifPresent(alphaCapability -> {
                    if(alphaCapability.getKillCount() > 0){
                        // The victim's m_21223_() value minus the attacker's kill count is passed
                        // to m_21153_; for example, 20 with a count of 3 gives 17.
                        entity.m_21153_(entity.m_21223_() - alphaCapability.getKillCount());
                    }
                });
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        // Acts only when m_6117_() is true and the item from m_21211_() is a ReinforcedShield. The
        // attacker then takes 4 back if the m_82554_ distance between both m_146892_() points is
        // under 1.5.
        if (entity.m_6117_() && entity.m_21211_().m_41720_() instanceof ReinforcedShield) {
            var source = event.getSource().m_7639_();
            if (source != null && entity.m_146892_().m_82554_(source.m_146892_()) < 1.5) {
                // Players use the m_269075_ damage source and other entities use m_269333_, each
                // built from the shield holder.
                if (entity instanceof Player player) {
                    source.m_6469_(player.m_269291_().m_269075_(player), 4f);
                } else {
                    source.m_6469_(entity.m_269291_().m_269333_(entity), 4f);
                }
            }
        }
    }

    @SubscribeEvent
    public static void runAway(EntityJoinLevelEvent event) {
        var entity = event.getEntity();
        // Every pathfinding mob joining a level, except WitherBoss and Eater, gets an
        // AvoidEntityGoal against Eater within 16 blocks.
        if (entity instanceof PathfinderMob mob && !(mob instanceof WitherBoss) && !(entity instanceof Eater)) {
            // Villagers flee at 0.6 and 0.7 and other mobs at 1.4 and 1.5, the walk and sprint
            // speed multipliers of AvoidEntityGoal.
            if (mob instanceof Villager) {
                mob.f_21345_.m_25352_(3, new AvoidEntityGoal<>(mob, Eater.class, 16f, 0.6, 0.7));
            } else {
                mob.f_21345_.m_25352_(3, new AvoidEntityGoal<>(mob, Eater.class, 16f, 1.4, 1.5));
            }
        }
    }

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        var entity = event.getEntity();
        // Runs each tick but acts only when "has_alpha" is set and the ALPHA check fails. The flag
        // is cleared at the end, so the cleanup happens once per loss of ALPHA.
        if (entity.getPersistentData().m_128471_("has_alpha") && !entity.m_21023_((MobEffect) WabEffects.ALPHA.get())) {
            if (entity instanceof Eater) {
                // Only Eaters notify clients, with a false EaterAlphaPacket sent to every player
                // in the level.
                PacketHandler.sendToAllPlayer(new EaterAlphaPacket(entity.m_19879_(), false), (ServerLevel) entity.m_9236_());
            }
            entity.getCapability(AlphaProvider.KILL_COUNT).ifPresent(alphaCapability -> {
                // Resetting the kill count to 0 stops the health reduction in getDamage.
                alphaCapability.setKillCount(0);
            });
            entity.getPersistentData().m_128379_("has_alpha", false);
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof LivingEntity) {
            // Both providers are added only when KILL_COUNT is absent, so this one check keeps the
            // pair from being attached twice.
            if (!event.getObject().getCapability(AlphaProvider.KILL_COUNT).isPresent()) {
                event.addCapability(WanAncientBeasts.resource("alpha"), new AlphaProvider());
                event.addCapability(WanAncientBeasts.resource("quicksand"), new QuickSandProvider());
            }
        }
    }

}
