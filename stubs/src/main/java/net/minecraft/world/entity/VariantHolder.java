// Stand-in for Minecraft's VariantHolder: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public interface VariantHolder<T> {
	void setVariant(T variant);

	T getVariant();
}
