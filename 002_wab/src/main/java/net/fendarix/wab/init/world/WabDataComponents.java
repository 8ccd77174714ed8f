package net.fendarix.wab.init.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Item stack data components. Each is saved with the stack and sent to clients; a stack without
 * one reads the default its caller gives.
 */
public class WabDataComponents {

    public static final DeferredRegister<DataComponentType<?>> COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "wan_ancient_beasts");

    /**
     * Marks an egg that never hatches. The client reads it for the tooltip.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> DECORATIVE = COMPONENTS.register("decorative",
            () -> DataComponentType.<Boolean>builder().persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL).build());

    /**
     * The entity id of the last target the ancient club hit, and how many hits in a row it took.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> TARGET = COMPONENTS.register("target",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.INT).build());
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> COMBO = COMPONENTS.register("combo",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.INT).build());
}
