package net.fendarix.wab.block;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PowderSnowBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fendarix.wab.capability.QuickSandCapability;
import net.fendarix.wab.capability.provider.QuickSandProvider;
import net.fendarix.wab.init.data.WabDamageType;
import net.fendarix.wab.init.data.WabTriggers;

public class QuickSand extends PowderSnowBlock {
    /**
     * (float)9/10 is 0.9f widened to double, about 0.8999999762. The top of this box sits about
     * 0.1 below the top of the block.
     */
    private static final VoxelShape FALLING_COLLISION_SHAPE = Shapes.m_83048_(0, 0, 0, 1, (float)9/10, 1);
    public final Supplier<SolidBucketItem> bucket;
    public final int color;

    public QuickSand(Supplier<SolidBucketItem> bucket, int color, BlockBehaviour.Properties properties) {
        super(properties);

        this.bucket = bucket;
        this.color = color;
    }

    @Override
    public void m_7892_(final BlockState state, final Level level, final BlockPos pos, final Entity entity) {
        // Non-living entities are always slowed. Living ones are slowed only when the state from
        // m_146900_() is this block.
        if(!(entity instanceof LivingEntity) || entity.m_146900_().m_60713_(this)) {
            entity.m_7601_(state, new Vec3(0.9f, 1.5, 0.9f));
        }

        if (BlockPos.m_274446_(entity.m_146892_()).equals(pos)) {
            if (entity instanceof ServerPlayer player) {
                ((PlayerTrigger) WabTriggers.QUICK_SAND_FALL.get()).m_222618_(player);
            }

            // Drains air once per game tick while the entity's eyes are inside the quicksand
            entity.getCapability(QuickSandProvider.QUICKSAND).ifPresent((QuickSandCapability cap) -> {
                // Comparing against the stored game time limits the drain to once per tick, even
                // when several quicksand blocks report the same entity in that tick.
                if (cap.getLastTickInQuicksand() != entity.m_9236_().m_46467_()) {
                    cap.addTickInQuicksand(entity.m_9236_().m_46467_());
                    // Air drops by 6 per tick and stops at 0; for example, 4 becomes 0, not -2.
                    // After that, 1.5 damage follows every tick.
                    entity.m_20301_(Math.max(0, entity.m_20146_() - 6));
                    if (entity.m_20146_() <= 0) {
                        entity.m_6469_(WabDamageType.damageSource(level, WabDamageType.QUICK_SAND), 1.5f);
                    }
                }
            });
        }
    }

    @Override
    public VoxelShape m_5939_(final BlockState state, final BlockGetter getter, final BlockPos pos, final CollisionContext context) {
        if (context instanceof EntityCollisionContext entitycollisioncontext) {
            Entity entity = entitycollisioncontext.m_193113_();

            if (entity != null) {
                // This is checked first, so a FallingBlockEntity that has fallen more than 2.5
                // also gets the 0.9-high box.
                if (entity.f_19789_ > 2.5) {
                    return FALLING_COLLISION_SHAPE;
                }

                if (entity instanceof FallingBlockEntity) {
                    return super.m_5939_(state, getter, pos, context);
                }
            }
        }

        // Contexts without an entity, and entities not matched above, get no collision and sink
        // in.
        return Shapes.m_83040_();
    }

    public ItemStack pickupBlock(final LevelAccessor worldAccessor, final BlockPos pos, final BlockState state) {
        worldAccessor.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);

        if (!worldAccessor.m_5776_()) {
            worldAccessor.m_46796_(2001, pos, Block.m_49956_(state));
        }

        // The block is cleared first. Every call returns a new stack of the bucket item from the
        // supplier.
        return new ItemStack(this.bucket.get());
    }

    @Override
    public Optional<SoundEvent> m_142298_() {
        return Optional.of(SoundEvents.f_12331_);
    }
}
