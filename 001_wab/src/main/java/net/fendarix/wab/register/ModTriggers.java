/*
 * Creates four player advancement triggers while the trigger-type registry is being filled, and
 * offers helpers that fire a trigger for every server player near a point or entity. The static
 * fields stay null until registerTriggers has run, so triggerNearby must not be given them before
 * then.
 */
package net.fendarix.wab.register;

import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "wan_ancient_beasts", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModTriggers {
    public static PlayerTrigger SOARER_FLYING_JUMP;
    public static PlayerTrigger NEAR_EATER_KILL_GOAT;
    public static PlayerTrigger NEAR_GLIDER_DANCE;
    public static PlayerTrigger EQUIP_WALKER_CHEST;

    public static void triggerNearby(PlayerTrigger trigger, Entity entity, int radius) {
        // Delegates using the entity's current level and position as the box centre.
        triggerNearby(trigger, entity.m_9236_(), entity.m_20182_(), radius);
    }

    public static void triggerNearby(PlayerTrigger trigger, Level level, Vec3 pos, int radius) {
        // The box has side radius*2.0 centred on pos, so it reaches radius blocks each way: radius
        // 8 covers pos ±8 on every axis, a 16-block cube. Only ServerPlayer instances are
        // collected, and each is fired once.
        for (var player : level.m_45976_(ServerPlayer.class, AABB.m_165882_(pos, radius * 2.0, radius * 2.0, radius * 2.0))) {
            trigger.m_222618_(player);
        }
    }

    @SubscribeEvent
    public static void registerTriggers(RegisterEvent event) {
        // RegisterEvent is posted once per registry, so this key check keeps the four
        // registrations to the trigger-type pass; without it they would run again for every other
        // registry.
        if (event.getRegistryKey().equals(BuiltInRegistries.f_302882_.m_123023_())) {
            SOARER_FLYING_JUMP = Registry.m_122965_(BuiltInRegistries.f_302882_, new ResourceLocation("wan_ancient_beasts", "soarer_flying_jump"),
                    new PlayerTrigger());
            NEAR_EATER_KILL_GOAT = Registry.m_122965_(BuiltInRegistries.f_302882_, new ResourceLocation("wan_ancient_beasts", "near_eater_kill_goat"),
                    new PlayerTrigger());
            NEAR_GLIDER_DANCE = Registry.m_122965_(BuiltInRegistries.f_302882_, new ResourceLocation("wan_ancient_beasts", "near_glider_dance"),
                    new PlayerTrigger());
            EQUIP_WALKER_CHEST = Registry.m_122965_(BuiltInRegistries.f_302882_, new ResourceLocation("wan_ancient_beasts", "equip_walker_chest"),
                    new PlayerTrigger());
        }
    }
}
