// Stand-in for Minecraft's DataComponents: a plain replacement holding only the members this mod calls.
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Instrument;
import net.minecraft.world.item.component.CustomData;

public class DataComponents {
	public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data");
	public static final DataComponentType<FoodProperties> FOOD = register("food");
	public static final DataComponentType<Holder<Instrument>> INSTRUMENT = register("instrument");

	/**
	 * Types here are built with no codecs, so codec() and streamCodec() return null, unlike
	 * Minecraft's registered types.
	 */
	private static <T> DataComponentType<T> register(String name) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, DataComponentType.<T>builder().build());
	}
}
