/*
 * Adds the tool as an optional parameter of the archaeology loot context set by wrapping each
 * register call made in LootContextParamSets' static initializer. For that id the original builder
 * setup runs first and TOOL is then marked optional. Every other set is registered unchanged.
 */
package net.fendarix.wab.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.function.Consumer;

import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(LootContextParamSets.class)
public class LootContextParamSetsMixin {
    /**
     * Runs once per register call during class initialization, so the extra parameter is part of
     * the stored set before any loot table uses it.
     */
    @WrapOperation(method = "<clinit>", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/storage/loot/parameters/LootContextParamSets;register(Ljava/lang/String;Ljava/util/function/Consumer;)Lnet/minecraft/world/level/storage/loot/parameters/LootContextParamSet;"))
    private static LootContextParamSet wrapRegister(String id, Consumer<LootContextParamSet.Builder> setter, Operation<LootContextParamSet> original) {
        if (id.equals("archaeology")) {
            Consumer<LootContextParamSet.Builder> wrapped = (builder) -> {
                setter.accept(builder);
                // Optional rather than required, so archaeology contexts built without a tool are
                // still accepted.
                builder.optional(LootContextParams.TOOL);
            };
            return original.call(id, wrapped);
        } else {
            return original.call(id, setter);
        }
    }
}
