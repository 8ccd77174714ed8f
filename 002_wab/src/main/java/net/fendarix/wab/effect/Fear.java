/*
 * Makes an affected entity jitter sideways: its own movement speed is cancelled, and each tick it
 * is teleported a small step across its facing axis, alternating direction.
 */
package net.fendarix.wab.effect;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.fendarix.wab.WanAncientBeasts;

import org.lwjgl.system.NonnullDefault;

/*
 *  Make the entity take step left or right
 */
@NonnullDefault
public class Fear extends MobEffect {

    public Fear() {
        super(MobEffectCategory.NEUTRAL, 0x8140A8);
        // At amplifier 0 the total speed is multiplied by 1 + (-1) = 0, so the teleport steps
        // below are the only movement.
        addAttributeModifier(Attributes.MOVEMENT_SPEED, WanAncientBeasts.resource("effect.fear"), -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
        // Returning true runs applyEffectTick on every tick, which the left-right alternation
        // relies on.
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        super.applyEffectTick(entity, amplifier);

        double x = entity.getX();
        double z = entity.getZ();

        // A yaw within 45 degrees of 0 or of 180 faces along the z axis, so the sideways step goes
        // on x; other yaws, including exactly ±45 and ±135, step on z.
        if((entity.getYRot() > -45 && entity.getYRot() < 45) || (entity.getYRot() > 135 || entity.getYRot() < -135)) {
            // The sign follows game-time parity, so the step alternates left and right. Size is
            // 0.05 + 0.005 × amplifier, so amplifier 2 gives 0.06 blocks.
            x += (entity.level().getGameTime() % 2 == 0 ? 1 : -1) * (amplifier * 0.005 + 0.05);
        } else {
            z += (entity.level().getGameTime() % 2 == 0 ? 1 : -1) * (amplifier * 0.005 + 0.05);
        }

        entity.teleportTo(x, entity.getY(), z);

        // The player's client is also sent the new position, except for spectators.
        if (entity instanceof ServerPlayer serverPlayer && serverPlayer.gameMode.getGameModeForPlayer() != GameType.SPECTATOR) {
            serverPlayer.connection.teleport(x, entity.getY(), z, entity.getYRot(), entity.getXRot());
        }

        return true;
    }
}
