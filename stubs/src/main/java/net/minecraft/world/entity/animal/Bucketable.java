// Stand-in for Minecraft's Bucketable: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.item.ItemStack;

public interface Bucketable {
	ItemStack getBucketItemStack();
}
