// Stand-in for Minecraft's ItemTags: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

import net.minecraft.world.item.Item;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class ItemTags {
	public static final TagKey<Item> BOATS = create("boats");
	public static final TagKey<Item> CHEST_BOATS = create("chest_boats");
	public static final TagKey<Item> DECORATED_POT_SHERDS = create("decorated_pot_sherds");
	public static final TagKey<Item> DIRT = create("dirt");
	public static final TagKey<Item> DURABILITY_ENCHANTABLE = create("enchantable/durability");
	public static final TagKey<Item> FENCE_GATES = create("fence_gates");
	public static final TagKey<Item> FISHES = create("fishes");
	public static final TagKey<Item> FLOWERS = create("flowers");
	public static final TagKey<Item> HANGING_SIGNS = create("hanging_signs");
	public static final TagKey<Item> LEAVES = create("leaves");
	public static final TagKey<Item> LOGS_THAT_BURN = create("logs_that_burn");
	public static final TagKey<Item> MEAT = create("meat");
	public static final TagKey<Item> NON_FLAMMABLE_WOOD = create("non_flammable_wood");
	public static final TagKey<Item> PLANKS = create("planks");
	public static final TagKey<Item> SAND = create("sand");
	public static final TagKey<Item> SAPLINGS = create("saplings");
	public static final TagKey<Item> SIGNS = create("signs");
	public static final TagKey<Item> SKULLS = create("skulls");
	public static final TagKey<Item> SLABS = create("slabs");
	public static final TagKey<Item> SMALL_FLOWERS = create("small_flowers");
	public static final TagKey<Item> STAIRS = create("stairs");
	public static final TagKey<Item> SWORD_ENCHANTABLE = create("enchantable/sword");
	public static final TagKey<Item> TRIMMABLE_ARMOR = create("trimmable_armor");
	public static final TagKey<Item> TRIM_MATERIALS = create("trim_materials");
	public static final TagKey<Item> TRIM_TEMPLATES = create("trim_templates");
	public static final TagKey<Item> VILLAGER_PLANTABLE_SEEDS = create("villager_plantable_seeds");
	public static final TagKey<Item> WEAPON_ENCHANTABLE = create("enchantable/weapon");
	public static final TagKey<Item> WOODEN_BUTTONS = create("wooden_buttons");
	public static final TagKey<Item> WOODEN_DOORS = create("wooden_doors");
	public static final TagKey<Item> WOODEN_FENCES = create("wooden_fences");
	public static final TagKey<Item> WOODEN_PRESSURE_PLATES = create("wooden_pressure_plates");
	public static final TagKey<Item> WOODEN_SLABS = create("wooden_slabs");
	public static final TagKey<Item> WOODEN_STAIRS = create("wooden_stairs");
	public static final TagKey<Item> WOODEN_TRAPDOORS = create("wooden_trapdoors");

	private static TagKey<Item> create(String name) {
		return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
	}

	public static TagKey<Item> create(ResourceLocation name) {
		return TagKey.create(Registries.ITEM, name);
	}
}
