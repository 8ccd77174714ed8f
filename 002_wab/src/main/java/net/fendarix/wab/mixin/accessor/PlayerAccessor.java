/*
 * Invokes Player's left and right shoulder setters from outside the class, letting other code
 * write a CompoundTag directly into either shoulder slot.
 */
package net.fendarix.wab.mixin.accessor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Player.class)
public interface PlayerAccessor {
    @Invoker("setShoulderEntityLeft")
    void invokeSetShoulderEntityLeft(CompoundTag tag);

    @Invoker("setShoulderEntityRight")
    void invokeSetShoulderEntityRight(CompoundTag tag);
}
