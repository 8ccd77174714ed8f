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
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient)
    {
        // Only the block directly above is checked; that is also where the feature is placed.
        return level.m_8055_(pos.m_7494_()).m_60795_();
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state)
    {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state)
    {
        // If the registry or the OLDEN_MOSS_PATCH_BONEMEAL entry is absent, the Optional is empty
        // and nothing is placed, with no error.
        level.m_9598_().m_6632_(Registries.f_256911_)
                .flatMap(holders -> holders.m_203636_(WabFeatures.OLDEN_MOSS_PATCH_BONEMEAL))
                .ifPresent(holder -> holder.m_203334_().m_224953_(level, level.m_7726_().m_8481_(), random, pos.m_7494_()));
    }
}
