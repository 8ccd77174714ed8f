/*
 * Server-bound request, with no payload, that launches the snatcher riding the player's left
 * shoulder. The handler rebuilds the entity from the shoulder NBT and makes the sender its owner.
 * It places the entity at the player's position with a velocity along the player's facing and adds
 * it to the server level, keeping its stored UUID. It then switches the snatcher to stealing and
 * plays the launch sound, and finally the shoulder slot is emptied.
 */
package net.fendarix.wab.network.server;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.mixin.accessor.PlayerAccessor;

public record ThrowSnatcherPacket() implements CustomPacketPayload {
	public static final Type<ThrowSnatcherPacket> TYPE = new Type<>(WanAncientBeasts.resource("throw_snatcher"));
	public static final StreamCodec<ByteBuf, ThrowSnatcherPacket> CODEC =
			StreamCodec.unit(new ThrowSnatcherPacket());

	public void handle(IPayloadContext context) {
		Player player = context.player();

		CompoundTag snatcherTag = player.getShoulderEntityLeft();
		if (snatcherTag.isEmpty()) return;
		// Only a snatcher is thrown; any other shoulder entity makes the handler return before the
		// shoulder is cleared.
		if (EntityType.by(snatcherTag).orElse(null) != WabEntities.SNATCHER.get()) return;
		EntityType.create(snatcherTag, player.level()).ifPresent((entity) -> {
			if (entity instanceof TamableAnimal ta) {
				ta.setOwnerUUID(player.getUUID());
			}

			// Getting thrown from player's shoulder
			entity.setPos(player.getX(), player.getY(), player.getZ());
			// Player yaw is in degrees, while Mth.sin and Mth.cos take radians.
			float yawInRadians = (float) Math.toRadians(player.getYRot());
			assert entity instanceof Snatcher;
			float speed = 1.2f;
			// With speed 1.2, yaw 0 gives velocity (0, 0.6, 1.2) toward +Z, and yaw 90 gives
			// (-1.2, 0.6, 0); the upward part is always half the speed.
			entity.setDeltaMovement(
					-Mth.sin(yawInRadians) * speed, speed * 0.5,
					Mth.cos(yawInRadians) * speed
			);

			((ServerLevel) player.level()).addWithUUID(entity);

			((Snatcher) entity).setStealing();
			entity.playSound(WabSounds.SNATCHER_LAUNCH.get());
		});

		PlayerAccessor accessor = (PlayerAccessor) player;
		// An empty tag is the state the isEmpty checks treat as nothing on the shoulder.
		accessor.invokeSetShoulderEntityLeft(new CompoundTag());
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
