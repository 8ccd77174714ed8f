// Stand-in for Minecraft's BonusLevelTableCondition: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

public class BonusLevelTableCondition {
}
