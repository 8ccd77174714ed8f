/*
 * Runs a random-tick step that counts a block-state value up by one per call. Once the value is 2,
 * the step removes the block and adds an Eater entity there. The EGG_HATCHED sound plays on every
 * call.
 */
package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SnifferEggBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.register.ModEntities;
import net.fendarix.wab.register.ModSounds;

import org.jetbrains.annotations.NotNull;

public class EaterEggBlock extends SnifferEggBlock {
    public EaterEggBlock(Properties pProperties) {
        super(pProperties);
    }

    public void m_213897_(@NotNull BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        // The flag 2 is passed to m_7731_ along with the state that holds the incremented counter.
        if (!m_276851_(pState)) {
            // The random float scales a 0.2 pitch spread above 0.9, so 1.0 gives a pitch of 1.1.
            pLevel.m_5594_(null, pPos, ModSounds.EGG_HATCHED.get(), SoundSource.BLOCKS, 0.7F, 0.9F + pRandom.m_188501_() * 0.2F);
            pLevel.m_7731_(pPos, pState.m_61124_(f_278491_, m_278758_(pState) + 1), 2);
        } else {
            pLevel.m_5594_(null, pPos, ModSounds.EGG_HATCHED.get(), SoundSource.BLOCKS, 0.7F, 0.9F + pRandom.m_188501_() * 0.2F);
            // The block goes first, so a failed entity creation still leaves the position without
            // this block.
            pLevel.m_46961_(pPos, false);
            Eater eater = ModEntities.EATER.get().m_20615_(pLevel);
            if (eater != null) {
                Vec3 vec3 = pPos.m_252807_();
                eater.m_6863_(true);
                // The entity faces a random yaw of up to 360 before Mth.m_14177_, with a pitch of
                // 0.
                eater.m_7678_(vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_(), Mth.m_14177_(pLevel.f_46441_.m_188501_() * 360.0F), 0.0F);
                pLevel.m_7967_(eater);
            }
        }
    }

    private boolean m_276851_(BlockState blockstate) {
        // Matches only the value 2, which selects the else branch above.
        return m_278758_(blockstate) == 2;
    }
}
