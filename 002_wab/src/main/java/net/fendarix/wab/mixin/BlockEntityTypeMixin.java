/*
 * Widens the block entity validity check so that a state of the mod's suspicious red sand is also
 * accepted.
 */
package net.fendarix.wab.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.wab.init.world.WabBlocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockEntityType.class)
public class BlockEntityTypeMixin {

    // Lets the brushable block entity type also accept suspicious red sand.
    @ModifyReturnValue(method = "isValid", at = @At("RETURN"))
    private boolean wab$laNostraSabbiaEValida(boolean originale, BlockState state) {

        // Any state the vanilla check already accepts passes through unchanged, for every type.
        if (originale) return true;

        // Casting to Object lets the mixin compare itself with the vanilla field. Every other type
        // keeps its original false result.
        if ((Object) this != BlockEntityType.BRUSHABLE_BLOCK) {
            return false;
        }

        // Resolves the block holder, so block registration must be finished before this check
        // runs.
        return state.is(WabBlocks.SUSPICIOUS_RED_SAND.get());
    }

}
