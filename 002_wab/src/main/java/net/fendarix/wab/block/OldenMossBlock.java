/*
 * Moss block that accepts bone meal whenever the block directly above is air, and always reports
 * success. Applying bone meal looks up the configured feature
 * WabFeatures.OLDEN_MOSS_PATCH_BONEMEAL in the level's registry. The feature is placed at the
 * position above, using the level's chunk generator and the given random.
 */
package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.wab.init.data.WabFeatures;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class OldenMossBlock extends Block implements BonemealableBlock
{
    public OldenMossBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state)
    {
        // Only air above counts; any other block there makes this an invalid target.
        return level.getBlockState(pos.above()).isAir();
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state)
    {
        // Every valid target succeeds, with no random roll.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state)
    {
        // If the registry or the holder is absent, the Optional chain ends empty and nothing is
        // placed, with no error raised.
        level.registryAccess().registry(Registries.CONFIGURED_FEATURE)
                .flatMap(holders -> holders.getHolder(WabFeatures.OLDEN_MOSS_PATCH_BONEMEAL))
                .ifPresent(holder -> holder.value().place(level, level.getChunkSource().getGenerator(), random, pos.above()));
    }
}
