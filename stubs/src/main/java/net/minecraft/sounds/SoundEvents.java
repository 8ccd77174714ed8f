// Stand-in for Minecraft's SoundEvents: a plain replacement holding only the members this mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent BRUSH_GENERIC = register("item.brush.brushing.generic");
	public static final SoundEvent BRUSH_SAND = register("item.brush.brushing.sand");
	public static final SoundEvent BRUSH_SAND_COMPLETED = register("item.brush.brushing.sand.complete");
	public static final SoundEvent BUCKET_EMPTY_FISH = register("item.bucket.empty_fish");
	public static final SoundEvent COD_FLOP = register("entity.cod.flop");
	public static final SoundEvent GLASS_BREAK = register("block.glass.break");
	public static final SoundEvent GLASS_HIT = register("block.glass.hit");
	public static final SoundEvent HORSE_SADDLE = register("entity.horse.saddle");
	public static final SoundEvent METAL_HIT = register("block.metal.hit");
	public static final SoundEvent METAL_PLACE = register("block.metal.place");
	public static final SoundEvent SAND_BREAK = register("block.sand.break");
	public static final SoundEvent SAND_PLACE = register("block.sand.place");
	public static final SoundEvent SNIFFER_EGG_CRACK = register("block.sniffer_egg.crack");
	public static final SoundEvent SNIFFER_EGG_HATCH = register("block.sniffer_egg.hatch");
	public static final SoundEvent SNIFFER_EGG_PLOP = register("entity.sniffer.egg_plop");
	public static final SoundEvent VILLAGER_WORK_CARTOGRAPHER = register("entity.villager.work_cartographer");
	public static final SoundEvent VINDICATOR_AMBIENT = register("entity.vindicator.ambient");
	public static final SoundEvent VINDICATOR_CELEBRATE = register("entity.vindicator.celebrate");
	public static final SoundEvent VINDICATOR_DEATH = register("entity.vindicator.death");
	public static final SoundEvent VINDICATOR_HURT = register("entity.vindicator.hurt");
	public static final SoundEvent WANDERING_TRADER_AMBIENT = register("entity.wandering_trader.ambient");
	public static final SoundEvent WANDERING_TRADER_DEATH = register("entity.wandering_trader.death");
	public static final SoundEvent WANDERING_TRADER_HURT = register("entity.wandering_trader.hurt");
	public static final SoundEvent WANDERING_TRADER_TRADE = register("entity.wandering_trader.trade");
	public static final SoundEvent WOOL_FALL = register("block.wool.fall");

	private static SoundEvent register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
