// Stand-in for Minecraft's BuiltInRegistries: a plain replacement holding only the members this mod calls.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.ItemSubPredicate;
import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Instrument;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.DecoratedPotPattern;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public final class BuiltInRegistries {
	private static final MappedRegistry<Registry<?>> WRITABLE_REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(Registries.ROOT_REGISTRY_NAME));
	public static final Registry<? extends Registry<?>> REGISTRY = WRITABLE_REGISTRY;
	public static final Registry<SoundEvent> SOUND_EVENT = register(Registries.SOUND_EVENT);
	public static final Registry<MobEffect> MOB_EFFECT = register(Registries.MOB_EFFECT);
	public static final DefaultedRegistry<Block> BLOCK = registerDefaulted(Registries.BLOCK, "air");
	public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = registerDefaulted(Registries.ENTITY_TYPE, "pig");
	public static final DefaultedRegistry<Item> ITEM = registerDefaulted(Registries.ITEM, "air");
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = register(Registries.PARTICLE_TYPE);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = register(Registries.BLOCK_ENTITY_TYPE);
	public static final Registry<MenuType<?>> MENU = register(Registries.MENU);
	public static final Registry<RecipeType<?>> RECIPE_TYPE = register(Registries.RECIPE_TYPE);
	public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = register(Registries.RECIPE_SERIALIZER);
	public static final Registry<VillagerProfession> VILLAGER_PROFESSION = register(Registries.VILLAGER_PROFESSION);
	public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = register(Registries.POINT_OF_INTEREST_TYPE);
	public static final Registry<FoliagePlacerType<?>> FOLIAGE_PLACER_TYPE = register(Registries.FOLIAGE_PLACER_TYPE);
	public static final Registry<TrunkPlacerType<?>> TRUNK_PLACER_TYPE = register(Registries.TRUNK_PLACER_TYPE);
	public static final Registry<Instrument> INSTRUMENT = register(Registries.INSTRUMENT);
	public static final Registry<DecoratedPotPattern> DECORATED_POT_PATTERN = register(Registries.DECORATED_POT_PATTERN);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = register(Registries.CREATIVE_MODE_TAB);
	public static final Registry<CriterionTrigger<?>> TRIGGER_TYPES = register(Registries.TRIGGER_TYPE);
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = register(Registries.DATA_COMPONENT_TYPE);
	public static final Registry<ItemSubPredicate.Type<?>> ITEM_SUB_PREDICATE_TYPE = register(Registries.ITEM_SUB_PREDICATE_TYPE);
	public static final Registry<MapCodec<? extends EnchantmentEntityEffect>> ENCHANTMENT_ENTITY_EFFECT_TYPE = register(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE);
	public static final Registry<DataComponentType<?>> ENCHANTMENT_EFFECT_COMPONENT_TYPE = register(Registries.ENCHANTMENT_EFFECT_COMPONENT_TYPE);
	public static final Registry<Feature<?>> FEATURE = register(Registries.FEATURE);

	/**
	 * Minecraft fills each built-in registry from a bootstrap function when it is created and
	 * later freezes it. Here every registry starts empty and this class never freezes one, so
	 * entries exist only after some class registers them. DataComponents and ParticleTypes, for
	 * example, register their entries when they are first loaded. A lookup made before that finds
	 * nothing, even for vanilla names such as "air".
	 */
	private static <T> Registry<T> register(ResourceKey<? extends Registry<T>> key) {
		return internalRegister(key, new MappedRegistry<>(key));
	}

	private static <T> DefaultedRegistry<T> registerDefaulted(ResourceKey<? extends Registry<T>> key, String defaultKey) {
		return internalRegister(key, new DefaultedMappedRegistry<>(defaultKey, key));
	}

	@SuppressWarnings("unchecked")
	private static <T, R extends MappedRegistry<T>> R internalRegister(ResourceKey<? extends Registry<T>> key, R registry) {
		WRITABLE_REGISTRY.register((ResourceKey<Registry<?>>) (ResourceKey<?>) key, registry);
		return registry;
	}
}
