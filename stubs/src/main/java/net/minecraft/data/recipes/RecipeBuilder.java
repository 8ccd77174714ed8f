// Stand-in for Minecraft's RecipeBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
	RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

	RecipeBuilder group(String group);

	Item getResult();

	void save(RecipeOutput output, ResourceLocation id);

	default void save(RecipeOutput output) {
		this.save(output, getDefaultRecipeId(this.getResult()));
	}

	default void save(RecipeOutput output, String id) {
		ResourceLocation location = ResourceLocation.parse(id);
		if (location.equals(getDefaultRecipeId(this.getResult()))) throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
		this.save(output, location);
	}

	static ResourceLocation getDefaultRecipeId(ItemLike item) {
		return BuiltInRegistries.ITEM.getKey(item.asItem());
	}

	/**
	 * Minecraft's RecipeBuilder has no JSON helpers like these; its builders pass Recipe objects
	 * to RecipeOutput, while here recipes travel as JsonObject.
	 */
	static JsonElement ingredientJson(Ingredient ingredient) {
		return Ingredient.CODEC.encodeStart(JsonOps.INSTANCE, ingredient).getOrThrow();
	}

	static JsonObject resultJson(Item result, int count) {
		JsonObject json = new JsonObject();
		json.addProperty("id", String.valueOf(BuiltInRegistries.ITEM.getKey(result)));
		if (count != 1) json.addProperty("count", count);
		return json;
	}

	static void save(RecipeOutput output, ResourceLocation id, RecipeCategory category, Map<String, Criterion<?>> criteria, JsonObject recipe) {
		if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
		Advancement.Builder advancement = output.advancement();
		criteria.forEach(advancement::addCriterion);
		output.accept(id, recipe, advancement.build(id.withPrefix("recipes/" + category.getFolderName() + "/")));
	}
}
