// Stand-in for Minecraft's SimpleBlockConfiguration: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record SimpleBlockConfiguration(BlockStateProvider toPlace, boolean scheduleTick) implements FeatureConfiguration {
	public SimpleBlockConfiguration(BlockStateProvider toPlace) {
		this(toPlace, false);
	}
}
