// Stand-in for Minecraft's ContextAwarePredicate: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

public record ContextAwarePredicate(EntityPredicate entity) {
}
