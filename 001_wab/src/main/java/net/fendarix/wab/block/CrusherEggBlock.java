/*
 * Runs a random-tick step that raises a counter in the block state by one per call until it equals
 * 2, then removes the block and adds a new Crusher entity at its position. Every call plays the
 * EGG_HATCHED sound, and the block keeps one fixed shape.
 */
package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SnifferEggBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.register.ModEntities;
import net.fendarix.wab.register.ModSounds;

import org.jetbrains.annotations.NotNull;

public class CrusherEggBlock extends SnifferEggBlock {
    /**
     * Built once from the bounds 2,0,3 to 14,14,13 and shared by every instance.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 3, 14, 14, 13);

    public CrusherEggBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // The same shape is returned for every state, position and context.
        return SHAPE;
    }

    @Override
    public void m_213897_(@NotNull BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        // From a counter of 0, the first call writes 1 and the second writes 2, so the third call
        // takes the else branch.
        if (!m_276851_(pState)) {
            // The pitch is 0.9 plus 0.2 times a random float, so a float of 0.5 gives 1.0.
            pLevel.m_5594_(null, pPos, ModSounds.EGG_HATCHED.get(), SoundSource.BLOCKS, 0.7F, 0.9F + pRandom.m_188501_() * 0.2F);
            pLevel.m_7731_(pPos, pState.m_61124_(f_278491_, m_278758_(pState) + 1), 2);
        } else {
            pLevel.m_5594_(null, pPos, ModSounds.EGG_HATCHED.get(), SoundSource.BLOCKS, 0.7F, 0.9F + pRandom.m_188501_() * 0.2F);
            pLevel.m_46961_(pPos, false);
            Crusher crusher = ModEntities.CRUSHER.get().m_20615_(pLevel);
            // If no entity is created, the block has already been removed and nothing takes its
            // place.
            if (crusher != null) {
                Vec3 vec3 = pPos.m_252807_();
                crusher.m_6863_(true);
                // The yaw is a random float times 360, so 0.25 gives 90 before it is passed
                // through Mth.m_14177_. The pitch is 0.
                crusher.m_7678_(vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(), Mth.m_14177_(pLevel.f_46441_.m_188501_() * 360.0F), 0.0F);
                pLevel.m_7967_(crusher);
            }
        }
    }

    private boolean m_276851_(BlockState blockstate) {
        // True only for exactly 2. Any other value goes back to the increment branch.
        return m_278758_(blockstate) == 2;
    }
}
