// Stand-in for Minecraft's SolidBucketItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;

public class SolidBucketItem extends BlockItem {
	private final SoundEvent placeSound;

	public SolidBucketItem(Block block, SoundEvent placeSound, Item.Properties properties) {
		super(block, properties);
		this.placeSound = placeSound;
	}

	public SoundEvent getPlaceSound() {
		return placeSound;
	}
}
