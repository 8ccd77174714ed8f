/*
 * Turns a use of the item into a placed boat. use ray-casts from the player's eyes, counting
 * fluids, and on a block hit builds the boat through createBoat at the hit point, turned to the
 * player's yaw. A boat whose box overlaps something fails the use; otherwise the server spawns it,
 * emits a place event and takes one item.
 */
package net.fendarix.wab.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.fendarix.wab.entity.WabBoatEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Places a WabBoatEntity of its wood type, or a WabBoatEntity.Chest when it is the chest variant,
 * on the block the player looks at, as the game's boat item does for its own boats.
 */
public class WabBoatItem extends Item {
    private final boolean hasChest;
    private final WabBoatEntity.Type type;

    public WabBoatItem(boolean hasChest, WabBoatEntity.Type type, Item.Properties properties) {
        super(properties);
        this.hasChest = hasChest;
        this.type = type;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Fluid.ANY lets a water surface count as the hit, so boats can be set down on water.
        HitResult hitresult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.ANY);
        if (hitresult.getType() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.pass(itemstack);
        }

        Boat boat = this.createBoat(level, hitresult.getLocation());
        boat.setYRot(player.getYRot());
        // Checked before anything is spawned; on failure the stack is left untouched.
        if (!level.noCollision(boat, boat.getBoundingBox())) {
            return InteractionResultHolder.fail(itemstack);
        }

        // Only the server spawns the boat and consumes the item; the client just reports success.
        if (!level.isClientSide) {
            level.addFreshEntity(boat);
            level.gameEvent(player, GameEvent.ENTITY_PLACE, hitresult.getLocation());
            itemstack.consume(1, player);
        }
        return InteractionResultHolder.sidedSuccess(itemstack, level.isClientSide());
    }

    /**
     * The chest flag picks the entity class, and both branches give the new boat the item's wood
     * type as its variant.
     */
    private Boat createBoat(Level level, Vec3 pos) {
        if (this.hasChest) {
            WabBoatEntity.Chest boat = new WabBoatEntity.Chest(level, pos.x, pos.y, pos.z);
            boat.setVariant(this.type);
            return boat;
        }
        WabBoatEntity boat = new WabBoatEntity(level, pos.x, pos.y, pos.z);
        boat.setVariant(this.type);
        return boat;
    }
}
