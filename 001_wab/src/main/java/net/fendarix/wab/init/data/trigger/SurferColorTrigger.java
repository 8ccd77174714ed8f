/*
 * Defines an advancement trigger that a server player sets off by reporting a color string. Each
 * criterion instance is read through the record codec, with an optional player predicate and an
 * optional color. When trigger is called, every instance tests the reported string with matches.
 */
package net.fendarix.wab.init.data.trigger;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ExtraCodecs;

public class SurferColorTrigger extends SimpleCriterionTrigger<SurferColorTrigger.TriggerInstance> {

    /**
     * Hands the inherited m_66234_ the player and a predicate that checks each listening instance
     * against this color.
     */
    public void trigger(ServerPlayer pPlayer, String color) {
        this.m_66234_(pPlayer, (instance) -> instance.matches(color));
    }

    public Codec<TriggerInstance> m_5868_() {
        return TriggerInstance.CODEC;
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<String> color) implements SimpleCriterionTrigger.SimpleInstance {
        /**
         * Both keys, "player" and "color", go through ExtraCodecs.m_294263_ with the matching
         * getters, so either key may be left out of the data.
         */
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create((instance) -> {
            return instance.group(ExtraCodecs.m_294263_(EntityPredicate.f_303210_, "player").forGetter(TriggerInstance::m_295156_),
                    ExtraCodecs.m_294263_(Codec.STRING, "color").forGetter(TriggerInstance::color))
                    .apply(instance, TriggerInstance::new);
        });

        /**
         * An instance with no color never matches. The comparison is exact and case-sensitive, so
         * "Red" does not match "red", and a null argument also fails.
         */
        public boolean matches(String color) {
            return this.color.isPresent() && this.color.get().equals(color);
        }

        /**
         * The codec reads the player predicate back through this accessor.
         */
        public Optional<ContextAwarePredicate> m_295156_() {
            return this.player;
        }
    }
}
