// Stand-in for Minecraft's SingleItemRecipeBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder implements RecipeBuilder {
	private final RecipeCategory category;
	private final Item result;
	private final Ingredient ingredient;
	private final int count;
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;
	private final SingleItemRecipe.Factory<?> factory;

	public SingleItemRecipeBuilder(RecipeCategory category, SingleItemRecipe.Factory<?> factory, Ingredient ingredient, ItemLike result, int count) {
		this.category = category;
		this.factory = factory;
		this.result = result.asItem();
		this.ingredient = ingredient;
		this.count = count;
	}

	@Override
	public SingleItemRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		this.criteria.put(name, criterion);
		return this;
	}

	@Override
	public SingleItemRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	@Override
	public Item getResult() {
		return this.result;
	}

	@Override
	public void save(RecipeOutput output, ResourceLocation id) {
		// Missing criteria are not checked here, unlike vanilla, which throws on save when no
		// unlockedBy criterion was added.
		SingleItemRecipe recipe = this.factory.create(this.group == null ? "" : this.group, this.ingredient, new ItemStack(this.result, this.count));
		JsonObject json = new JsonObject();
		json.addProperty("type", String.valueOf(BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer())));
		if (this.group != null) json.addProperty("group", this.group);
		json.add("ingredient", RecipeBuilder.ingredientJson(this.ingredient));
		json.add("result", RecipeBuilder.resultJson(this.result, this.count));
		RecipeBuilder.save(output, id, this.category, this.criteria, json);
	}
}
