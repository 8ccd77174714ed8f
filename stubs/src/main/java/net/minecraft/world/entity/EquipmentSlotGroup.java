// Stand-in for Minecraft's EquipmentSlotGroup: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	MAINHAND
}
