// Stand-in for Minecraft's CriterionTriggerInstance: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements;

public interface CriterionTriggerInstance {
}
