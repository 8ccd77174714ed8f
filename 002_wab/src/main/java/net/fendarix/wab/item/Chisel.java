/*
 * Implements a chisel that works like a brush. While use is held, each tick casts a ray up to 5
 * blocks along the user's view. On every tenth tick that hits a block, it spawns dust and plays a
 * sound. On the server it also brushes a SuspiciousIceEntity and wears the item by one when
 * brushing reports success. Use ends when the ray does not hit a block, when the user is not a
 * Player, or when the remaining duration goes negative.
 */
package net.fendarix.wab.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.fendarix.wab.block.entity.SuspiciousIceEntity;

public class Chisel extends BrushItem {
    /**
     * The square root of the old 36.0 interaction distance minus 1.0, which is 5.0.
     */
    private static final double MAX_BRUSH_DISTANCE = 5.0D;

    public Chisel(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // Use lasts at most 250 ticks, and onUseTick subtracts the remaining count from this value
        // to get the elapsed tick number.
        return 250;
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack itemStack, int remainingUseDuration) {
        // A negative remaining duration or a user that is not a Player ends use through releaseUsingItem.
        if (remainingUseDuration < 0 || !(entity instanceof Player player)) {
            entity.releaseUsingItem();
        } else {
            HitResult hitresult = this.calculateHitResult(entity);
            if (hitresult instanceof BlockHitResult blockhitresult && hitresult.getType() == HitResult.Type.BLOCK) {
                // i counts ticks from the start of use: remaining 250 gives i = 1, and remaining
                // 246 gives i = 5.
                int i = this.getUseDuration(itemStack, entity) - remainingUseDuration + 1;
                // True when i is 5, 15, 25 and so on, so the dust, sound and brush step runs once
                // every 10 ticks, starting at the fifth.
                boolean flag = i % 10 == 5;
                if (flag) {
                    BlockPos blockpos = blockhitresult.getBlockPos();
                    BlockState blockstate = level.getBlockState(blockpos);
                    // The main hand uses getMainArm; otherwise its getOpposite is used.
                    HumanoidArm humanoidarm = entity.getUsedItemHand() == InteractionHand.MAIN_HAND ? player.getMainArm() : player.getMainArm().getOpposite();
                    // No side check guards this call, so dust is spawned wherever this branch is
                    // reached, using the view vector at partial tick 0 and the arm chosen above.
                    this.spawnDustParticles(level, blockhitresult, blockstate, entity.getViewVector(0.0F), humanoidarm);
                    Block block = blockstate.getBlock();
                    SoundEvent soundevent;
                    // A BrushableBlock supplies its own sound; any other block uses
                    // SoundEvents.BRUSH_GENERIC.
                    if (block instanceof BrushableBlock) {
                        BrushableBlock brushableblock = (BrushableBlock) block;
                        soundevent = brushableblock.getBrushSound();
                    } else {
                        soundevent = SoundEvents.BRUSH_GENERIC;
                    }

                    level.playSound(player, blockpos, soundevent, SoundSource.BLOCKS);
                    // Brushing and item damage happen only where isClientSide is false, and only for
                    // SuspiciousIceEntity.
                    if (!level.isClientSide()) {
                        BlockEntity blockentity = level.getBlockEntity(blockpos);
                        if (blockentity instanceof SuspiciousIceEntity suspiciousIceEntity) {
                            // brush receives the current game time, the player and the face that
                            // was hit, and its boolean result decides whether the chisel takes
                            // damage.
                            boolean flag1 = suspiciousIceEntity.brush(level.getGameTime(), player, blockhitresult.getDirection());
                            if (flag1) {
                                // The offhand slot is charged when itemStack equals the offhand
                                // item, otherwise the main hand, and hurtAndBreak then takes 1
                                // durability for that slot.
                                EquipmentSlot equipmentslot = itemStack.equals(player.getItemBySlot(EquipmentSlot.OFFHAND)) ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
                                itemStack.hurtAndBreak(1, entity, equipmentslot);
                            }
                        }
                    }
                }

            } else {
                // Any hit that is not a block, including a ray that hits nothing, ends the use at
                // once.
                entity.releaseUsingItem();
            }
        }
    }

    private HitResult calculateHitResult(LivingEntity user) {
        // Casts along the user's view up to MAX_BRUSH_DISTANCE, and the filter decides which
        // entities can count as a hit.
        return ProjectileUtil.getHitResultOnViewVector(user, (candidate) -> {
            // Entities with isSpectator true or isPickable false are skipped.
            return !candidate.isSpectator() && candidate.isPickable();
        }, MAX_BRUSH_DISTANCE);
    }
}
