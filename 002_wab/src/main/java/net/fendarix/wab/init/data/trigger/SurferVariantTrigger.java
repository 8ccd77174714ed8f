package net.fendarix.wab.init.data.trigger;

import java.util.Objects;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.GsonHelper;
import net.fendarix.wab.WanAncientBeasts;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class SurferVariantTrigger extends SimpleCriterionTrigger<SurferVariantTrigger.TriggerInstance> {

    /**
     * Shared by the trigger and every instance through super(ID, ...), so parsed and built
     * instances belong to the same criterion.
     */
    private static final ResourceLocation ID = WanAncientBeasts.resource("surfer_variant");

    @Override
    public ResourceLocation m_7295_() {
        return ID;
    }

    @Override
    protected TriggerInstance m_7214_(JsonObject json, ContextAwarePredicate playerPredicate, DeserializationContext context) {
        // Reads the "variant" key, which is the same key written at line 58, so a written instance
        // reads back with the same variant.
        return new TriggerInstance(playerPredicate, ResourceLocation.m_135820_(GsonHelper.m_13906_(json, "variant")));
    }

    public void trigger(ServerPlayer player, ResourceLocation variant) {
        // Only instances whose stored variant equals the given one are passed on as matching.
        m_66234_(player, instance -> instance.matches(variant));
    }

    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        private final ResourceLocation variant;

        public TriggerInstance(ContextAwarePredicate playerPredicate, ResourceLocation variant) {
            super(ID, playerPredicate);
            this.variant = variant;
        }

        public static TriggerInstance hasVariant(ResourceLocation variant) {
            // Builds an instance with ContextAwarePredicate.f_285567_ as the player predicate, so
            // only the variant is set.
            return new SurferVariantTrigger.TriggerInstance(ContextAwarePredicate.f_285567_, variant);
        }

        public boolean matches(ResourceLocation value) {
            // Objects.equals never throws on a null argument, and two nulls count as a match.
            return Objects.equals(this.variant, value);
        }

        @Override
        public JsonObject m_7683_(SerializationContext context) {
            JsonObject json = super.m_7683_(context);
            json.addProperty("variant", this.variant.toString());
            return json;
        }
    }
}
