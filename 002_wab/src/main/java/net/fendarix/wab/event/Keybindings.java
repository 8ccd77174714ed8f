/*
 * Defines the special ability key, which defaults to C, and a client tick handler that turns each
 * press into one server request. The handler tries the actions in a fixed order: sit a Sittable
 * beast under the crosshair, then use the ridden vehicle's ability, then throw a Snatcher from the
 * left shoulder. Each branch returns, so one press triggers at most one action.
 */
package net.fendarix.wab.event;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.entity.PartEntity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.fendarix.wab.entity.Sittable;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.network.server.SitBeastPacket;
import net.fendarix.wab.network.server.ThrowSnatcherPacket;
import net.fendarix.wab.network.server.VehicleAbilityPacket;

public class Keybindings {
    public static final String CATEGORY = "key.categories.wan_ancient_beasts";
    /**
     * KeyConflictContext.IN_GAME makes the key active only when no screen is open.
     */
    public static final KeyMapping SPECIAL_ABILITY = new KeyMapping("key.wan_ancient_beasts.special_ability", KeyConflictContext.IN_GAME, InputConstants.getKey(InputConstants.KEY_C, -1), CATEGORY);


    @EventBusSubscriber(modid = "wan_ancient_beasts", value = Dist.CLIENT)
    public static class Handler {
        @SubscribeEvent
        public static void clientTick(ClientTickEvent.Pre event) {
            Minecraft minecraft = Minecraft.getInstance();
            // consumeClick takes one queued press per tick, so a press that arrives while there is
            // no player is used up and lost.
            if (!SPECIAL_ABILITY.consumeClick() || minecraft.player == null)
                return;

            Entity target = minecraft.crosshairPickEntity;
            // The crosshair can hit one part of a multipart entity, so the parent is used so that
            // the Sittable check sees the whole beast.
            if (target instanceof PartEntity<?> part)
                target = part.getParent();

            // The beast the player is steering is excluded, so pressing the key while riding falls
            // through to the vehicle ability. The target must be within 6 blocks.
            if (target instanceof Sittable && target != minecraft.player.getControlledVehicle() && target.distanceTo(minecraft.player) <= 6) {
                PacketDistributor.sendToServer(new SitBeastPacket(target.getId()));
                return;
            }

            if (minecraft.player.getControlledVehicle() instanceof VehicleAbility vehicle) {
                // The ability runs on the client first with the rider, and then the packet, which
                // carries no fields, is sent to the server.
                vehicle.vehicleAbility(minecraft.player);
                PacketDistributor.sendToServer(new VehicleAbilityPacket());
                return;
            }

            CompoundTag tag = minecraft.player.getShoulderEntityLeft();
            // The empty check comes first, and only a left-shoulder tag whose type is the Snatcher
            // sends the throw request.
            if (!tag.isEmpty() && EntityType.by(tag).orElse(null) == WabEntities.SNATCHER.get())
                PacketDistributor.sendToServer(new ThrowSnatcherPacket());
        }
    }

    public interface VehicleAbility {
        int getId();

        void vehicleAbility(Player player);
    }
}
