// Stand-in for Minecraft's FlowerBlock: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
	private final Holder<MobEffect> effect;
	private final float seconds;

	public FlowerBlock(Holder<MobEffect> effect, float seconds, Properties properties) {
		super(properties);
		this.effect = effect;
		this.seconds = seconds;
	}
}
