/*
 * Adds combat behaviour around the mod's creatures and the ALPHA effect by reacting to Forge
 * entity events. Deaths feed two counters: the Eater's nom count, and the per-entity kill count
 * held in the AlphaProvider capability. The damage handler later reads that kill count back as
 * bonus damage, so kill counting and the bonus only work on entities that onAttachCapabilities has
 * given the capability. Other handlers wake sleeping Eaters when they are damaged, hit back at
 * attackers of Crushers and of reinforced-shield holders, and make most pathfinding mobs flee
 * Eaters.
 */
package net.fendarix.wab;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fendarix.wab.capability.AlphaCapability;
import net.fendarix.wab.capability.AlphaProvider;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.item.ReinforcedShield;
import net.fendarix.wab.register.ModEffects;
import net.fendarix.wab.register.ModItems;
import net.fendarix.wab.register.ModTags;

@Mod.EventBusSubscriber(modid = WanAncientBeastsMod.MOD_ID)
public class EventListener {
    @SubscribeEvent
    public void onDeath(LivingDeathEvent e) {
        // Only deaths credited to a living entity through e.getSource().m_7639_() are handled; any
        // other death passes through untouched.
        if (e.getSource().m_7639_() instanceof LivingEntity source) {
            if (source instanceof Eater eater) {
                Random rand = new Random();
                // nextInt(99) yields 0 to 98, so 5 of the 99 values pass, giving about a 5.05%
                // chance of a tooth drop per kill.
                if (rand.nextInt(99) < 5) {
                    eater.m_19998_((ItemLike) ModItems.EATER_TOOTH.get());
                }
                eater.increaseNomCount();
                // Killing a mob whose type is in ANCIENT_MOBS grants ALPHA for 20 * 60 * 3 = 3600
                // ticks, which is three minutes at 20 ticks per second.
                if(e.getEntity().m_6095_().m_204039_(ModTags.ANCIENT_MOBS)){
                    eater.m_7292_(new MobEffectInstance((MobEffect) ModEffects.ALPHA.get(), 20 * 60 * 3));
                }
            }
            // Any living killer, Eater or not, raises its kill count here while it has ALPHA;
            // getDamage later adds that count to its hits.
            if (source.m_21023_((MobEffect) ModEffects.ALPHA.get())) {
                source.getCapability(AlphaProvider.KILL_COUNT).ifPresent(AlphaCapability::increaseKillCount);
            }
        }
    }

    @SubscribeEvent
    public void getDamage(LivingDamageEvent e) {
        LivingEntity entity = e.getEntity();
        // An Eater that should be sleeping is woken by any damage, and this check runs before the
        // source checks, so even damage with no living source wakes it.
        if(entity instanceof Eater eater && eater.shouldBeSleeping())
            eater.setState(Eater.State.WAKE_UP);
        if (e.getSource().m_7639_() instanceof LivingEntity source) {
            // A Crusher answers every hit from a living source by calling m_6469_ on the attacker
            // for 1 damage, using a damage source built from the Crusher's own m_269291_().
            if (entity instanceof Crusher)
                source.m_6469_(entity.m_269291_().m_269333_(entity), 1);
            if (source.m_21023_((MobEffect) ModEffects.ALPHA.get())) {
                // Alpha attackers deal extra damage equal to their kill count
                source.getCapability(AlphaProvider.KILL_COUNT).ifPresent(data -> {
                    // With 6 incoming damage and a kill count of 4, the hit lands for 10; a kill
                    // count of zero leaves the amount unchanged.
                    if (data.getKillCount() > 0) {
                        // The bonus is added to this hit's damage.
                        e.setAmount(e.getAmount() + data.getKillCount());
                    }
                });
            }
        }
    }


    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity hurtEntity = event.getEntity();
        // Damage is reflected only while the hurt entity passes m_6117_() and the item returned by
        // m_21211_() is a ReinforcedShield.
        if (hurtEntity.m_6117_() && hurtEntity.m_21211_().m_41720_() instanceof ReinforcedShield) {
            Entity attacker = event.getSource().m_7639_();
            // The attacker must be known, and its m_146892_() point must be closer than 1.5 blocks
            // to the holder's, so distant attackers are not hit back.
            if (attacker != null && hurtEntity.m_146892_().m_82554_(attacker.m_146892_()) < 1.5) {
                // Players and other holders build the 4-damage source through different
                // m_269291_() factories.
                if (hurtEntity instanceof Player player) {
                    attacker.m_6469_(player.m_269291_().m_269075_(player), 4);
                } else {
                    attacker.m_6469_(hurtEntity.m_269291_().m_269333_(hurtEntity), 4);
                }
            }
        }
    }

    @SubscribeEvent
    public void runAway(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        // On joining a level, each PathfinderMob except a WitherBoss or an Eater gets a priority-3
        // goal to avoid Eaters within 16 blocks, at speeds 1.5 and 1.6.
        if(entity instanceof PathfinderMob creature && !(entity instanceof WitherBoss || entity instanceof Eater)) {
            creature.f_21345_.m_25352_(3, new AvoidEntityGoal<>(creature, Eater.class, 16.0F, 1.5, 1.6));
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only living entities get the capability, and the isPresent check stops a second provider
        // from being attached under wan_ancient_beasts:alpha when one is already there.
        if (event.getObject() instanceof LivingEntity && !event.getObject().getCapability(AlphaProvider.KILL_COUNT).isPresent()) {
            event.addCapability(new ResourceLocation(WanAncientBeastsMod.MOD_ID, "alpha"), new AlphaProvider());
        }
    }
}
