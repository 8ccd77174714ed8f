/*
 * Adds one extra parameter to the "archaeology" loot context parameter set while
 * LootContextParamSets builds its sets in its static initializer. Each register call is wrapped.
 * Only the archaeology call gets a changed builder consumer, and every other set registers
 * unchanged.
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
     * Runs once per register call in the static initializer, so the archaeology set gets the extra
     * parameter before anything can read it.
     */
    @WrapOperation(method = "<clinit>", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/storage/loot/parameters/LootContextParamSets;register(Ljava/lang/String;Ljava/util/function/Consumer;)Lnet/minecraft/world/level/storage/loot/parameters/LootContextParamSet;"))
    private static LootContextParamSet wrapRegister(String name, Consumer<LootContextParamSet.Builder> consumer, Operation<LootContextParamSet> original) {
        if (name.equals("archaeology")) {
            // Adds an optional context parameter to the archaeology set
            Consumer<LootContextParamSet.Builder> wrapped = (builder) -> {
                // The original consumer runs first, so the vanilla parameters stay in place and
                // the extra one is added on top of them.
                consumer.accept(builder);
                builder.m_81408_(LootContextParams.f_81463_);
            };
            return original.call(name, wrapped);
        }
        // Every set other than archaeology passes through with its own consumer, untouched.
        return original.call(name, consumer);
    }
}
