// Stand-in for Minecraft's BrushItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BrushItem extends Item {
	public BrushItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * Empty here, while Minecraft's BrushItem spawns dust particles at the hit position.
	 */
	public void spawnDustParticles(Level level, BlockHitResult hitResult, BlockState state, Vec3 viewVector, HumanoidArm arm) {
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		return UseAnim.BRUSH;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 200;
	}
}
