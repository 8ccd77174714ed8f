// Stand-in for Minecraft's RecipeProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
	protected final PackOutput.PathProvider recipePathProvider;
	protected final PackOutput.PathProvider advancementPathProvider;
	private final CompletableFuture<HolderLookup.Provider> registries;

	public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
		this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
		this.registries = registries;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return this.registries.thenCompose(provider -> {
			Set<ResourceLocation> seen = new HashSet<>();
			List<CompletableFuture<?>> futures = new ArrayList<>();
			this.buildRecipes(new RecipeOutput() {
				@Override
				public void accept(ResourceLocation id, JsonObject recipe, AdvancementHolder advancement) {
					if (!seen.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
					futures.add(DataProvider.saveStable(output, recipe, RecipeProvider.this.recipePathProvider.json(id)));
					// Every accepted recipe must come with a non-null advancement here, because
					// advancement.value() is called unconditionally; vanilla checks for null and
					// then writes only the recipe file.
					futures.add(DataProvider.saveStable(output, provider, Advancement.CODEC, advancement.value(), RecipeProvider.this.advancementPathProvider.json(advancement.id())));
				}

				@Override
				public Advancement.Builder advancement() {
					// Returns a bare builder with no parent, unlike vanilla, which starts from a
					// recipe advancement parented to the root recipe advancement.
					return Advancement.Builder.advancement();
				}
			});
			return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
		});
	}

	protected abstract void buildRecipes(RecipeOutput output);

	@Override
	public String getName() {
		return "Recipes";
	}

	protected static void planksFromLog(RecipeOutput output, ItemLike planks, TagKey<Item> logs, int count) {
		ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, planks, count).requires(logs).group("planks").unlockedBy("has_log", has(logs)).save(output);
	}

	protected static void woodFromLogs(RecipeOutput output, ItemLike wood, ItemLike log) {
		ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, wood, 3).define('#', log).pattern("##").pattern("##").group("bark").unlockedBy("has_log", has(log)).save(output);
	}

	protected static void woodenBoat(RecipeOutput output, ItemLike boat, ItemLike material) {
		ShapedRecipeBuilder.shaped(RecipeCategory.TRANSPORTATION, boat).define('#', material).pattern("# #").pattern("###").group("boat").unlockedBy(getHasName(material), has(material)).save(output);
	}

	protected static void chestBoat(RecipeOutput output, ItemLike chestBoat, ItemLike boat) {
		ShapelessRecipeBuilder.shapeless(RecipeCategory.TRANSPORTATION, chestBoat).requires(Items.CHEST).requires(boat).group("chest_boat").unlockedBy("has_boat", has(ItemTags.BOATS)).save(output);
	}

	protected static RecipeBuilder buttonBuilder(ItemLike button, Ingredient material) {
		return ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, button).requires(material);
	}

	protected static RecipeBuilder doorBuilder(ItemLike door, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, door, 3).define('#', material).pattern("##").pattern("##").pattern("##");
	}

	protected static RecipeBuilder fenceBuilder(ItemLike fence, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.MISC, fence, 3).define('W', material).define('#', Items.STICK).pattern("W#W").pattern("W#W");
	}

	protected static RecipeBuilder fenceGateBuilder(ItemLike fenceGate, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, fenceGate).define('#', Items.STICK).define('W', material).pattern("#W#").pattern("#W#");
	}

	protected static RecipeBuilder pressurePlateBuilder(RecipeCategory category, ItemLike pressurePlate, Ingredient material) {
		return ShapedRecipeBuilder.shaped(category, pressurePlate).define('#', material).pattern("##");
	}

	protected static void slab(RecipeOutput output, RecipeCategory category, ItemLike slab, ItemLike material) {
		ShapedRecipeBuilder.shaped(category, slab, 6).define('#', Ingredient.of(material)).pattern("###").unlockedBy(getHasName(material), has(material)).save(output);
	}

	protected static RecipeBuilder stairBuilder(ItemLike stairs, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, stairs, 4).define('#', material).pattern("#  ").pattern("## ").pattern("###");
	}

	protected static RecipeBuilder trapdoorBuilder(ItemLike trapdoor, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, trapdoor, 2).define('#', material).pattern("###").pattern("###");
	}

	protected static RecipeBuilder signBuilder(ItemLike sign, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.MISC, sign, 3).group("sign").define('#', material).define('X', Items.STICK).pattern("###").pattern("###").pattern(" X ");
	}

	protected static void hangingSign(RecipeOutput output, ItemLike sign, ItemLike material) {
		ShapedRecipeBuilder.shaped(RecipeCategory.MISC, sign, 6).group("hanging_sign").define('#', material).define('X', Items.CHAIN).pattern("X X").pattern("###").pattern("###").unlockedBy("has_stripped_logs", has(material)).save(output);
	}

	protected static void carpet(RecipeOutput output, ItemLike carpet, ItemLike material) {
		ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, carpet, 3).define('#', material).pattern("##").group("carpet").unlockedBy(getHasName(material), has(material)).save(output);
	}

	protected static void trimSmithing(RecipeOutput output, Item template, ResourceLocation id) {
		SmithingTrimRecipeBuilder.smithingTrim(Ingredient.of(template), Ingredient.of(ItemTags.TRIMMABLE_ARMOR), Ingredient.of(ItemTags.TRIM_MATERIALS), RecipeCategory.MISC).unlocks("has_smithing_trim_template", has(template)).save(output, id);
	}

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
		return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(item).build());
	}

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(TagKey<Item> tag) {
		return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(tag).build());
	}

	protected static String getHasName(ItemLike item) {
		return "has_" + getItemName(item);
	}

	protected static String getItemName(ItemLike item) {
		return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
	}
}
