/*
 * Bush block with a fixed outline box, 10 wide and 13 high, moved by the state's position offset.
 * On each animateTick it spawns one WabParticles.FLIES particle near the plant. The codec is built
 * from the Properties constructor and returned from codec(), as BushBlock requires.
 */
package net.fendarix.wab.block;

import com.mojang.serialization.MapCodec;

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
    /**
     * simpleCodec builds the block from Properties alone, so no other data is encoded.
     */
    public static final MapCodec<Sundew> CODEC = simpleCodec(Sundew::new);
    /**
     * The box runs from 3 to 13 on x and z and from 0 to 13 on y, on the 16-unit block scale.
     */
    public static final VoxelShape SHAPE = Block.box(3.0D, 0.0D, 3.0D, 13.0D, 13.0D, 13.0D);

    public Sundew(Properties properties)
    {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BushBlock> codec()
    {
        return CODEC;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        Vec3 offset = state.getOffset(level, pos);
        // The box follows the same offset that animateTick uses for the particle's x and z.
        return SHAPE.move(offset.x, offset.y, offset.z);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random)
    {
        // The spawn point starts at the offset corner and adds 0 to 1 block on x and z. On y it
        // adds 0.25 to 1.25 above the block's base.
        Vec3 offset = state.getOffset(level, pos);
        // For nextDouble values from 0 to 1, the x speed runs from PI/6 ≈ 0.52 down to PI/8 ≈ 0.39
        // with a random sign, the y speed from -0.01 to 0.01, and the z speed from 0.3 to 0.8. The
        // height ignores the offset's y.
        level.addParticle(WabParticles.FLIES.get(), pos.getX() + offset.x + random.nextDouble(), pos.getY() + 0.25D + random.nextDouble(), pos.getZ() + offset.z + random.nextDouble(), Math.PI / (6.0D + (random.nextDouble() * 2.0D)) * (random.nextBoolean() ? 1.0D : -1.0D), -0.01D + (random.nextDouble() * 0.02D), 0.3D + (random.nextDouble() * 0.5D));
    }
}
