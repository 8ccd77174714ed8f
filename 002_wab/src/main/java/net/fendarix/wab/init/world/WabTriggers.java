/*
 * Declares this mod's advancement criterion triggers in one deferred register and offers a helper
 * that fires a PlayerTrigger for server players near a point. Most entries are plain PlayerTrigger
 * instances; SURFER_VARIANT uses its own SurferVariantTrigger type. Game code passes one of these
 * holders' values to triggerNearby, either with an entity or with an explicit level and position.
 * The helper then collects the players in a box around that point and fires the trigger for each
 * one.
 */
package net.fendarix.wab.init.world;

import java.util.List;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.init.data.trigger.SurferVariantTrigger;

public class WabTriggers {
    /**
     * Trigger ids live in the wan_ancient_beasts namespace, and advancement files refer to them by
     * the string passed to register, not by the field name.
     */
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS = DeferredRegister.create(Registries.TRIGGER_TYPE, "wan_ancient_beasts");

    public static final DeferredHolder<CriterionTrigger<?>, PlayerTrigger> SOARER_FLYING_JUMP = TRIGGERS.register("soarer_flying_jump", PlayerTrigger::new);
    public static final DeferredHolder<CriterionTrigger<?>, PlayerTrigger> NEAR_EATER_KILL_GOAT = TRIGGERS.register("near_eater_kill_goat", PlayerTrigger::new);
    public static final DeferredHolder<CriterionTrigger<?>, PlayerTrigger> NEAR_GLIDER_DANCE = TRIGGERS.register("near_glider_dance", PlayerTrigger::new);
    public static final DeferredHolder<CriterionTrigger<?>, PlayerTrigger> PALEONTOLOGIST_TRADE = TRIGGERS.register("paleontologist_trade", PlayerTrigger::new);
    public static final DeferredHolder<CriterionTrigger<?>, PlayerTrigger> QUICK_SAND_FALL = TRIGGERS.register("quick_sand_fall", PlayerTrigger::new);
    public static final DeferredHolder<CriterionTrigger<?>, PlayerTrigger> SURFER_MAX_JUMP = TRIGGERS.register("surfer_max_jump", PlayerTrigger::new);
    /**
     * The field is SURFER_VARIANT, but the registered id is surfer_color, so advancement data must
     * use surfer_color. Renaming the field changes nothing there, while changing the string does.
     */
    public static final DeferredHolder<CriterionTrigger<?>, SurferVariantTrigger> SURFER_VARIANT = TRIGGERS.register("surfer_color", SurferVariantTrigger::new);
    public static final DeferredHolder<CriterionTrigger<?>, PlayerTrigger> CHARGER_CHARGE = TRIGGERS.register("charger_charge", PlayerTrigger::new);
    public static final DeferredHolder<CriterionTrigger<?>, PlayerTrigger> SNATCHER_STEAL = TRIGGERS.register("snatcher_steal", PlayerTrigger::new);
    public static final DeferredHolder<CriterionTrigger<?>, PlayerTrigger> SNATCHER_SHOULDER = TRIGGERS.register("snatcher_shoulder", PlayerTrigger::new);

    /**
     * Uses the entity's current level and position, so the search box is centred on where the
     * entity is at the moment of the call.
     */
    public static void triggerNearby(PlayerTrigger trigger, Entity entity, int radius) {
        triggerNearby(trigger, entity.level(), entity.position(), radius);
    }

    public static void triggerNearby(PlayerTrigger trigger, Level level, Vec3 pos, int radius) {
        // AABB.ofSize takes the full edge length, so twice the radius: a radius of 10 gives a cube
        // reaching 10 blocks each way. On a client level no ServerPlayer is found, so nothing fires.
        final List<ServerPlayer> players = level.getEntitiesOfClass(ServerPlayer.class, AABB.ofSize(pos,
                        radius * 2, radius * 2, radius * 2));
        // The box is a cube, not a sphere. With a radius of 10, a player near a corner about 17.3
        // blocks away still counts. Each found player gets one trigger call, and calling again
        // fires it again for the same players.
        players.forEach(trigger::trigger);
    }
}
