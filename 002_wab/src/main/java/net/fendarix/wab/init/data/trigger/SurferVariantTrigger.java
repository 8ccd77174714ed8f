/*
 * Defines an advancement trigger keyed by a variant id. Server code calls trigger with a player
 * and a variant, and SimpleCriterionTrigger grants that player every listening instance whose
 * stored variant equals it. Instances are read from advancement JSON through
 * TriggerInstance.CODEC, and hasVariant builds them in code.
 */
package net.fendarix.wab.init.data.trigger;

import java.util.Objects;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.fendarix.wab.init.world.WabTriggers;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class SurferVariantTrigger extends SimpleCriterionTrigger<SurferVariantTrigger.TriggerInstance> {

    /**
     * SimpleCriterionTrigger uses this codec to decode the conditions of each advancement that
     * lists this trigger.
     */
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    /**
     * The superclass also checks each instance's optional player predicate against this player.
     * The variant test is added on top of that check.
     */
    public void trigger(ServerPlayer player, ResourceLocation variant) {
        trigger(player, instance -> instance.matches(variant));
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, ResourceLocation variant) implements SimpleCriterionTrigger.SimpleInstance {
        /**
         * Reads and writes the "variant" key with the same codec, so a written instance reads back
         * with the same variant.
         */
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                ResourceLocation.CODEC.fieldOf("variant").forGetter(TriggerInstance::variant)
        ).apply(instance, TriggerInstance::new));

        public static Criterion<TriggerInstance> hasVariant(ResourceLocation variant) {
            // Builds an instance with no player predicate, so only the variant is set.
            return WabTriggers.SURFER_VARIANT.get().createCriterion(new TriggerInstance(Optional.empty(), variant));
        }

        /**
         * Objects.equals tolerates a null argument and returns false for it. Otherwise
         * ResourceLocation equality compares both namespace and path, so identical paths in
         * different namespaces do not match.
         */
        public boolean matches(ResourceLocation value) {
            return Objects.equals(this.variant, value);
        }
    }
}
