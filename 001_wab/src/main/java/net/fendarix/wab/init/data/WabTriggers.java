/*
 * Registers nine advancement criterion triggers through the TRIGGERS DeferredRegister: eight
 * PlayerTrigger instances and one SurferColorTrigger. triggerNearby fires a PlayerTrigger for
 * every ServerPlayer found in a box around a position. The entity overload takes the level and
 * position from the entity and passes them to the level overload.
 */
package net.fendarix.wab.init.data;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.init.data.trigger.SurferColorTrigger;

public class WabTriggers {
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS = DeferredRegister.create(Registries.f_302828_, "wan_ancient_beasts");

    public static final RegistryObject<PlayerTrigger> SOARER_FLYING_JUMP = TRIGGERS.register("soarer_flying_jump", PlayerTrigger::new);
    public static final RegistryObject<PlayerTrigger> NEAR_EATER_KILL_GOAT = TRIGGERS.register("near_eater_kill_goat", PlayerTrigger::new);
    public static final RegistryObject<PlayerTrigger> NEAR_GLIDER_DANCE = TRIGGERS.register("near_glider_dance", PlayerTrigger::new);
    public static final RegistryObject<PlayerTrigger> EQUIP_WALKER_CHEST = TRIGGERS.register("equip_walker_chest", PlayerTrigger::new);
    public static final RegistryObject<PlayerTrigger> PALEONTOLOGIST_TRADE = TRIGGERS.register("paleontologist_trade", PlayerTrigger::new);
    public static final RegistryObject<PlayerTrigger> QUICK_SAND_FALL = TRIGGERS.register("quick_sand_fall", PlayerTrigger::new);
    public static final RegistryObject<PlayerTrigger> SURFER_MAX_JUMP = TRIGGERS.register("surfer_max_jump", PlayerTrigger::new);
    public static final RegistryObject<SurferColorTrigger> SURFER_COLOR = TRIGGERS.register("surfer_color", SurferColorTrigger::new);
    public static final RegistryObject<PlayerTrigger> SILVER_SURFER = TRIGGERS.register("silver_surfer", PlayerTrigger::new);

    /**
     * Only PlayerTrigger holders are accepted, so SURFER_COLOR cannot be passed to either
     * overload.
     */
    public static void triggerNearby(RegistryObject<PlayerTrigger> trigger, Entity entity, int distance) {
        triggerNearby(trigger, entity.m_9236_(), entity.m_20182_(), distance);
    }

    /**
     * The query is filtered to ServerPlayer, so on a level with none the loop does nothing. The
     * same distance is used on all three axes for AABB.m_165882_. trigger.get() is resolved once
     * per player and needs TRIGGERS to have been registered first.
     */
    public static void triggerNearby(RegistryObject<PlayerTrigger> trigger, Level level, Vec3 pos, int distance) {
        for (ServerPlayer player : level.m_45976_(ServerPlayer.class, AABB.m_165882_(pos, distance, distance, distance))) {
            trigger.get().m_222618_(player);
        }
    }
}
