// Stand-in for Minecraft's MobBucketItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.material.Fluid;

public class MobBucketItem extends BucketItem {
	private final EntityType<?> type;
	private final SoundEvent emptySound;

	public MobBucketItem(EntityType<?> type, Fluid content, SoundEvent emptySound, Item.Properties properties) {
		super(content, properties);
		this.type = type;
		this.emptySound = emptySound;
	}
}
