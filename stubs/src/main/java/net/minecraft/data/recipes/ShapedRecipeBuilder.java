// Stand-in for Minecraft's ShapedRecipeBuilder: a plain replacement holding only the members this mod calls.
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

public class ShapedRecipeBuilder implements RecipeBuilder {
	private final RecipeCategory category;
	private final Item result;
	private final int count;
	private final List<String> rows = new ArrayList<>();
	private final Map<Character, Ingredient> key = new LinkedHashMap<>();
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;

	public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
		this.category = category;
		this.result = result.asItem();
		this.count = count;
	}

	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
		return shaped(category, result, 1);
	}

	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
		return new ShapedRecipeBuilder(category, result, count);
	}

	public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
		return this.define(symbol, Ingredient.of(tag));
	}

	public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
		return this.define(symbol, Ingredient.of(item));
	}

	public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
		if (this.key.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
		if (symbol == ' ') throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
		this.key.put(symbol, ingredient);
		return this;
	}

	public ShapedRecipeBuilder pattern(String row) {
		if (!this.rows.isEmpty() && row.length() != this.rows.get(0).length()) throw new IllegalArgumentException("Pattern must be the same width on every line!");
		this.rows.add(row);
		return this;
	}

	@Override
	public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		this.criteria.put(name, criterion);
		return this;
	}

	@Override
	public ShapedRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	@Override
	public Item getResult() {
		return this.result;
	}

	@Override
	public void save(RecipeOutput output, ResourceLocation id) {
		// Saving with no unlockedBy criterion succeeds here, unlike vanilla, which throws because
		// the recipe has no way of being obtained; key symbols that no row uses are also accepted,
		// where vanilla rejects them.
		if (this.rows.isEmpty()) throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
		for (String row : this.rows) {
			for (char c : row.toCharArray()) {
				if (c != ' ' && !this.key.containsKey(c)) throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
			}
		}
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:crafting_shaped");
		json.addProperty("category", this.category.getFolderName());
		if (this.group != null) json.addProperty("group", this.group);
		JsonArray pattern = new JsonArray();
		this.rows.forEach(pattern::add);
		json.add("pattern", pattern);
		JsonObject key = new JsonObject();
		this.key.forEach((symbol, ingredient) -> key.add(String.valueOf(symbol), RecipeBuilder.ingredientJson(ingredient)));
		json.add("key", key);
		json.add("result", RecipeBuilder.resultJson(this.result, this.count));
		RecipeBuilder.save(output, id, this.category, this.criteria, json);
	}
}
