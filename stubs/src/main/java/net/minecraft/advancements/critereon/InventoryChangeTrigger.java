// Stand-in for Minecraft's InventoryChangeTrigger: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

public class InventoryChangeTrigger {
}
