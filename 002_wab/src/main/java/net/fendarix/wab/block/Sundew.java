package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.init.world.WabParticles;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class Sundew extends BushBlock
{
    public static final VoxelShape SHAPE = Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 13.0D, 13.0D);

    public Sundew(Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        Vec3 offset = state.m_60824_(level, pos);
        // Shifted by the same offset the particles use, so the flies appear over the shape.
        return SHAPE.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random)
    {
        Vec3 offset = state.m_60824_(level, pos);
        // For m_188500_ values from 0 to 1, the x speed runs from PI/6 ≈ 0.52 down to PI/8 ≈ 0.39
        // with a random sign, the y speed from -0.01 to 0.01, and the z speed from 0.3 to 0.8. The
        // height ignores the offset's y.
        level.m_7106_(WabParticles.FLIES.get(), pos.m_123341_() + offset.f_82479_ + random.m_188500_(), pos.m_123342_() + 0.25D + random.m_188500_(), pos.m_123343_() + offset.f_82481_ + random.m_188500_(), Math.PI / (6.0D + (random.m_188500_() * 2.0D)) * (random.m_188499_() ? 1.0D : -1.0D), -0.01D + (random.m_188500_() * 0.02D), 0.3D + (random.m_188500_() * 0.5D));
    }
}
