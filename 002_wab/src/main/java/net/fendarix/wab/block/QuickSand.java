/*
 * A quicksand block built on powder-snow behavior. Entities inside are slowed, and an entity whose
 * eye position is in this block loses air and takes damage once its air is gone; players also fire
 * an advancement trigger. A per-entity attachment records the last game tick counted, so air
 * drains at most once per tick even if entityInside runs several times in that tick. Collision is
 * empty unless the entity has fallen more than 2.5 blocks or is a falling block, and scooping the
 * block returns the bucket given at construction.
 */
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
import net.minecraft.world.entity.player.Player;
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
import net.fendarix.wab.init.data.WabDamageType;
import net.fendarix.wab.init.data.attachment.QuickSandAttachment;
import net.fendarix.wab.init.world.WabAttachments;
import net.fendarix.wab.init.world.WabTriggers;

public class QuickSand extends PowderSnowBlock {
    /**
     * The top sits at 0.9 instead of 1, so an entity landing from a fall stops slightly below the
     * surface.
     */
    private static final VoxelShape FALLING_COLLISION_SHAPE = Shapes.box(0, 0, 0, 1, (float)9/10, 1);
    public final Supplier<SolidBucketItem> bucket;
    public final int color;

    public QuickSand(Supplier<SolidBucketItem> bucket, int color, BlockBehaviour.Properties properties) {
        super(properties);

        this.bucket = bucket;
        this.color = color;
    }

    @Override
    public void entityInside(final BlockState state, final Level level, final BlockPos pos, final Entity entity) {
        // Non-living entities are always slowed. Living ones are slowed only when the state from
        // getInBlockState() is this block.
        if(!(entity instanceof LivingEntity) || entity.getInBlockState().is(this)) {
            // The Vec3 scales the entity's motion per axis: horizontal by 0.9 and vertical by 1.5.
            entity.makeStuckInBlock(state, new Vec3(0.9f, 1.5, 0.9f));
        }

        // Only the block holding the eye position goes on, so the air drain runs for one block per
        // entity even when its body spans several.
        if (BlockPos.containing(entity.getEyePosition()).equals(pos)) {
            if (entity instanceof ServerPlayer player) {
                ((PlayerTrigger) WabTriggers.QUICK_SAND_FALL.get()).trigger(player);
            }

            // Drains air once per game tick while the entity's eyes are inside the quicksand
            QuickSandAttachment cap = entity.getData(WabAttachments.QUICKSAND);
            if (cap.getLastTick() != entity.level().getGameTime()) {
                cap.addTickInQuicksand(entity.level().getGameTime());
                // Each counted tick removes 6 air, floored at 0 so the supply never goes negative.
                // From then on, every counted tick deals 1.5 quicksand damage.
                entity.setAirSupply(Math.max(0, entity.getAirSupply() - 6));
                if (entity.getAirSupply() <= 0) {
                    entity.hurt(WabDamageType.damageSource(level, WabDamageType.QUICK_SAND), 1.5f);
                }
            }
        }
    }

    @Override
    public VoxelShape getCollisionShape(final BlockState state, final BlockGetter getter, final BlockPos pos, final CollisionContext context) {
        if (context instanceof EntityCollisionContext entitycollisioncontext) {
            Entity entity = entitycollisioncontext.getEntity();

            if (entity != null) {
                // The fall check comes first, so a falling block with fallDistance above 2.5 also
                // gets the 0.9-high shape.
                if (entity.fallDistance > 2.5) {
                    return FALLING_COLLISION_SHAPE;
                }

                if (entity instanceof FallingBlockEntity) {
                    // Falling block entities defer to the parent's collision shape instead of
                    // passing through like other entities.
                    return super.getCollisionShape(state, getter, pos, context);
                }
            }
        }

        // Every other case, including contexts without an entity, has no collision. This lets
        // entities sink in and reach entityInside.
        return Shapes.empty();
    }

    @Override
    public ItemStack pickupBlock(final Player player, final LevelAccessor worldAccessor, final BlockPos pos, final BlockState state) {
        // Flag 11 is 1 + 2 + 8: update neighbors, send the change to clients and apply it
        // immediately.
        worldAccessor.setBlock(pos, Blocks.AIR.defaultBlockState(), 11);

        if (!worldAccessor.isClientSide()) {
            // Level event 2001 plays the break effects for the removed state, and it is sent only
            // from the server side.
            worldAccessor.levelEvent(2001, pos, Block.getId(state));
        }

        // The bucket supplier is resolved only here, when the block is scooped.
        return new ItemStack(this.bucket.get());
    }

    @Override
    public Optional<SoundEvent> getPickupSound() {
        return Optional.of(SoundEvents.SAND_BREAK);
    }
}
