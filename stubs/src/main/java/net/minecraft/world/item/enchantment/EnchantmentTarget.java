// Stand-in for Minecraft's EnchantmentTarget: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.util.StringRepresentable;

public enum EnchantmentTarget implements StringRepresentable {
	ATTACKER("attacker"),
	DAMAGING_ENTITY("damaging_entity"),
	VICTIM("victim");

	private final String id;

	EnchantmentTarget(String id) {
		this.id = id;
	}

	@Override
	public String getSerializedName() {
		return id;
	}
}
