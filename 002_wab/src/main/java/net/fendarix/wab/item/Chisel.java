package net.fendarix.wab.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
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
import net.fendarix.wab.block.SuspiciousIceEntity;

public class Chisel extends BrushItem {
    /**
     * The square root of f_215198_ minus 1.0; for example, 36.0 would give 5.0.
     */
    private static final double MAX_BRUSH_DISTANCE = Math.sqrt(ServerGamePacketListenerImpl.f_215198_) - 1.0D;

    public Chisel(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 250;
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack itemStack, int remainingUseDuration) {
        // A negative remaining duration or a user that is not a Player ends use through m_21253_.
        if (remainingUseDuration < 0 || !(entity instanceof Player player)) {
            entity.m_21253_();
        } else {
            HitResult hitresult = this.m_280200_(entity);
            if (hitresult instanceof BlockHitResult blockhitresult && hitresult.m_6662_() == HitResult.Type.BLOCK) {
                // i counts up from 1: remaining 250 gives 1, 246 gives 5 and 236 gives 15. So flag
                // is true on every tenth tick, starting at the fifth.
                int i = this.m_8105_(itemStack) - remainingUseDuration + 1;
                boolean flag = i % 10 == 5;
                if (flag) {
                    BlockPos blockpos = blockhitresult.m_82425_();
                    BlockState blockstate = level.m_8055_(blockpos);
                    // The main hand uses m_5737_; otherwise its m_20828_ is used.
                    HumanoidArm humanoidarm = entity.m_7655_() == InteractionHand.MAIN_HAND ? player.m_5737_() : player.m_5737_().m_20828_();
                    this.m_278154_(level, blockhitresult, blockstate, entity.m_20252_(0.0F), humanoidarm);
                    Block block = blockstate.m_60734_();
                    SoundEvent soundevent;
                    // A BrushableBlock supplies its own sound; any other block uses
                    // SoundEvents.f_276624_.
                    if (block instanceof BrushableBlock) {
                        BrushableBlock brushableblock = (BrushableBlock) block;
                        soundevent = brushableblock.m_276856_();
                    } else {
                        soundevent = SoundEvents.f_276624_;
                    }

                    level.m_247517_(player, blockpos, soundevent, SoundSource.BLOCKS);
                    // Brushing and item damage happen only where m_5776_ is false, and only for
                    // SuspiciousIceEntity.
                    if (!level.m_5776_()) {
                        BlockEntity blockentity = level.m_7702_(blockpos);
                        if (blockentity instanceof SuspiciousIceEntity suspiciousIceEntity) {
                            boolean flag1 = suspiciousIceEntity.brush(level.m_46467_(), player, blockhitresult.m_82434_());
                            if (flag1) {
                                // Damage of 1 is applied only when brush() returns true. If the
                                // stack equals the offhand stack the slot is OFFHAND, otherwise
                                // MAINHAND.
                                EquipmentSlot equipmentslot = itemStack.equals(player.m_6844_(EquipmentSlot.OFFHAND)) ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
                                itemStack.m_41622_(1, entity, (user) -> {
                                    user.m_21166_(equipmentslot);
                                });
                            }
                        }
                    }
                }

            } else {
                entity.m_21253_();
            }
        }
    }

    private HitResult m_280200_(LivingEntity user) {
        return ProjectileUtil.m_278180_(user, (candidate) -> {
            // Entities with m_5833_ true or m_6087_ false are skipped.
            return !candidate.m_5833_() && candidate.m_6087_();
        }, MAX_BRUSH_DISTANCE);
    }
}
