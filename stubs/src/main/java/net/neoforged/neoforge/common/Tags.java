// Stand-in for NeoForge's Tags: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

/**
 * Holds only these common c-namespace tag keys; NeoForge's Tags defines many more in each group,
 * with the same ids.
 */
public class Tags {
	public static class Blocks {
		public static final TagKey<Block> CHESTS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "chests"));
		public static final TagKey<Block> SKULLS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "skulls"));
		public static final TagKey<Block> STRIPPED_LOGS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "stripped_logs"));
		public static final TagKey<Block> STRIPPED_WOODS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "stripped_woods"));
	}

	public static class EntityTypes {
		public static final TagKey<EntityType<?>> BOSSES = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("c", "bosses"));
		public static final TagKey<EntityType<?>> BOATS = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("c", "boats"));
	}

	public static class Items {
		public static final TagKey<Item> BUCKETS_ENTITY_WATER = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "buckets/entity_water"));
		public static final TagKey<Item> FEATHERS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "feathers"));
		public static final TagKey<Item> FOODS_COOKED_FISH = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "foods/cooked_fish"));
		public static final TagKey<Item> FOODS_COOKED_MEAT = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "foods/cooked_meat"));
		public static final TagKey<Item> FOODS_FOOD_POISONING = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "foods/food_poisoning"));
		public static final TagKey<Item> FOODS_RAW_FISH = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "foods/raw_fish"));
		public static final TagKey<Item> FOODS_RAW_MEAT = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "foods/raw_meat"));
		public static final TagKey<Item> FOODS_SOUP = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "foods/soup"));
		public static final TagKey<Item> GEMS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "gems"));
		public static final TagKey<Item> MELEE_WEAPON_TOOLS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "tools/melee_weapon"));
		public static final TagKey<Item> SEEDS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "seeds"));
		public static final TagKey<Item> STRIPPED_LOGS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "stripped_logs"));
		public static final TagKey<Item> STRIPPED_WOODS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "stripped_woods"));
		public static final TagKey<Item> TOOLS_BRUSH = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "tools/brush"));
		public static final TagKey<Item> TOOLS_SHIELD = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "tools/shield"));
	}

	public static class Biomes {
		public static final TagKey<Biome> IS_COLD = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_cold"));
		public static final TagKey<Biome> IS_DESERT = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_desert"));
		public static final TagKey<Biome> IS_MOUNTAIN_PEAK = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_mountain/peak"));
		public static final TagKey<Biome> IS_MOUNTAIN_SLOPE = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_mountain/slope"));
		public static final TagKey<Biome> IS_OLD_GROWTH = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_old_growth"));
		public static final TagKey<Biome> IS_OVERWORLD = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_overworld"));
		public static final TagKey<Biome> IS_PLAINS = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_plains"));
		public static final TagKey<Biome> IS_STONY_SHORES = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_stony_shores"));
		public static final TagKey<Biome> IS_SWAMP = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_swamp"));
	}

	public static class DamageTypes {
		public static final TagKey<DamageType> IS_ENVIRONMENT = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("c", "is_environment"));
		public static final TagKey<DamageType> IS_PHYSICAL = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("c", "is_physical"));
	}
}
