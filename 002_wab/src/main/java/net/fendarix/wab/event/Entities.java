/*
 * Applies gameplay rules to mobs through entity events. Kills credited to a living killer drop
 * Eater and Raider loot and raise the killer's ALPHA_COUNT attachment while it has Alpha.
 * getDamage adds that count to the killer's outgoing damage, and effectRemoved sets it back to
 * zero. The same file makes reinforced shields strike back at close range, stops ravagers from
 * despawning, sets sniffer health at spawn and makes most pathfinding mobs flee from Eaters.
 */
package net.fendarix.wab.event;

import net.minecraft.tags.InstrumentTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.MobDespawnEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.entity.Raider;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabAttachments;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabTriggers;
import net.fendarix.wab.item.ReinforcedShield;
import net.fendarix.wab.network.client.EaterAlphaPacket;

@EventBusSubscriber(modid = "wan_ancient_beasts")
public class Entities {

    @SubscribeEvent
    public static void onSpawn(FinalizeSpawnEvent event) {
        // This runs when the spawn is finalized, so it sets the sniffer's current health to the
        // configured value; the max health attribute is left unchanged.
        if (event.getEntity() instanceof Sniffer)
            event.getEntity().setHealth(WabWorldConfig.SNIFFER_HEALTH.get().floatValue());
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Only deaths whose source has a living entity are handled, so environmental deaths skip
        // every branch.
        if (event.getSource().getEntity() instanceof LivingEntity living) {
            if (living instanceof Eater eater) {
                // Gives a 1 in 10 chance of a tooth drop on each kill.
                if (eater.getRandom().nextInt(10) == 0)
                    eater.spawnAtLocation(WabItems.EATER_TOOTH.get());
                eater.increaseNomCount();
                // An Eater that kills an ancient-tagged mob gets Alpha for 3600 ticks, which is
                // three minutes at 20 ticks per second.
                if (event.getEntity().getType().is(WabTags.Entities.ANCIENT_MOBS))
                    eater.addEffect(new MobEffectInstance(WabEffects.ALPHA, 3600));
                if (event.getEntity() instanceof Goat)
                    WabTriggers.triggerNearby(WabTriggers.NEAR_EATER_KILL_GOAT.get(), event.getEntity(), 32);
            }
            // Gives a 1 in 16 chance that a Raider drops a horn, with the horn's random pick
            // drawing from the regular goat horn instruments.
            if (living instanceof Raider && living.getRandom().nextInt(16) == 0)
                living.spawnAtLocation(WabItems.RAIDER_HORN.get().random(living.getRandom(), InstrumentTags.REGULAR_GOAT_HORNS));
            // Any killer that has Alpha counts here, not just Eaters. An Eater that has just been
            // given Alpha above already has the effect, so that same kill raises the count, for
            // example from 0 to 1.
            if (living.hasEffect(WabEffects.ALPHA))
                living.setData(WabAttachments.ALPHA_COUNT, living.getData(WabAttachments.ALPHA_COUNT) + 1);
        }
    }

    @SubscribeEvent
    public static void getDamage(LivingDamageEvent.Pre event) {
        LivingEntity entity = event.getEntity();
        if (event.getSource().getEntity() instanceof LivingEntity living) {
            // The shield hits back for 4 damage only when the defender is actively raising a
            // ReinforcedShield and the two entities' eyes are less than 1.5 blocks apart. The
            // damage is credited as a player attack if the defender is a player, otherwise as a
            // mob attack.
            if (entity.isUsingItem() && entity.getUseItem().getItem() instanceof ReinforcedShield) {
                Entity attacker = event.getSource().getEntity();
                if (attacker != null && entity.getEyePosition().distanceTo(attacker.getEyePosition()) < 1.5)
                    if (entity instanceof Player player)
                        attacker.hurt(player.damageSources().playerAttack(player), 4);
                    else
                        attacker.hurt(entity.damageSources().mobAttack(entity), 4);
            }
            // The attacker's kill count is added as flat damage, so a 6 damage hit with a count of
            // 3 becomes 9.
            if (living.hasEffect(WabEffects.ALPHA))
                event.setNewDamage(event.getNewDamage() + living.getData(WabAttachments.ALPHA_COUNT));
        }
    }

    @SubscribeEvent
    public static void canEntityDespawn(MobDespawnEvent event) {
        // Denying the result keeps ravagers in the world however far away players are.
        if (event.getEntity().getType() == EntityType.RAVAGER)
            event.setResult(MobDespawnEvent.Result.DENY);
    }

    @SubscribeEvent
    public static void effectRemoved(MobEffectEvent.Remove event) {
        // The effect holders' values are compared, so every other effect removal is ignored.
        if (event.getEffect().value() != WabEffects.ALPHA.value())
            return;
        // Tracking clients are sent false so they stop showing the Eater's Alpha state.
        if (event.getEntity() instanceof Eater eater)
            PacketDistributor.sendToPlayersTrackingEntity(eater, new EaterAlphaPacket(eater.getId(), false));
        // The count resets when Alpha is removed from any entity.
        event.getEntity().setData(WabAttachments.ALPHA_COUNT, 0);
    }

    @SubscribeEvent
    public static void runAway(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        // Every pathfinding mob that joins a level, unless it has the NO_PREDATOR_FEAR tag, gets a
        // priority 3 goal to flee Eaters within 16 blocks. Villagers flee at 0.6 walk and 0.7
        // sprint speed modifiers, and all other mobs at 1.4 and 1.5.
        if (entity instanceof PathfinderMob mob && !entity.getType().is(WabTags.Entities.NO_PREDATOR_FEAR)) {
            if (mob instanceof Villager)
                mob.goalSelector.addGoal(3, new AvoidEntityGoal<>(mob, Eater.class, 16, 0.6, 0.7));
            else
                mob.goalSelector.addGoal(3, new AvoidEntityGoal<>(mob, Eater.class, 16, 1.4, 1.5));
        }
    }
}
