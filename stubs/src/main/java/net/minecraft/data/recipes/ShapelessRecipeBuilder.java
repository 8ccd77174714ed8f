// Stand-in for Minecraft's ShapelessRecipeBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder {
	private final RecipeCategory category;
	private final Item result;
	private final int count;
	private final List<Ingredient> ingredients = new ArrayList<>();
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;

	public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
		this.category = category;
		this.result = result.asItem();
		this.count = count;
	}

	public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) {
		return shapeless(category, result, 1);
	}

	public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
		return new ShapelessRecipeBuilder(category, result, count);
	}

	public ShapelessRecipeBuilder requires(TagKey<Item> tag) {
		return this.requires(Ingredient.of(tag));
	}

	public ShapelessRecipeBuilder requires(ItemLike item) {
		return this.requires(Ingredient.of(item));
	}

	public ShapelessRecipeBuilder requires(Ingredient ingredient) {
		this.ingredients.add(ingredient);
		return this;
	}

	@Override
	public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		this.criteria.put(name, criterion);
		return this;
	}

	@Override
	public ShapelessRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	@Override
	public Item getResult() {
		return this.result;
	}

	@Override
	public void save(RecipeOutput output, ResourceLocation id) {
		// An empty criteria map is accepted here, unlike vanilla, which throws when no unlockedBy
		// criterion was given.
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:crafting_shapeless");
		json.addProperty("category", this.category.getFolderName());
		if (this.group != null) json.addProperty("group", this.group);
		JsonArray ingredients = new JsonArray();
		this.ingredients.forEach(ingredient -> ingredients.add(RecipeBuilder.ingredientJson(ingredient)));
		json.add("ingredients", ingredients);
		json.add("result", RecipeBuilder.resultJson(this.result, this.count));
		RecipeBuilder.save(output, id, this.category, this.criteria, json);
	}
}
