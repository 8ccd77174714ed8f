// Stand-in for Minecraft's SingleItemRecipe: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public abstract class SingleItemRecipe implements Recipe<SingleRecipeInput> {
	protected final Ingredient ingredient;
	protected final ItemStack result;
	protected final String group;
	private final RecipeType<?> type;
	private final RecipeSerializer<?> serializer;

	public SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, String group, Ingredient ingredient, ItemStack result) {
		this.type = type;
		this.serializer = serializer;
		this.group = group;
		this.ingredient = ingredient;
		this.result = result;
	}

	@Override
	public RecipeType<?> getType() {
		return type;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return serializer;
	}

	@Override
	public String getGroup() {
		return group;
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return result;
	}

	@Override
	public List<Ingredient> getIngredients() {
		return List.of(ingredient);
	}

	@Override
	public boolean canCraftInDimensions(int width, int height) {
		return true;
	}

	@Override
	public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
		return result.copy();
	}

	public interface Factory<T extends SingleItemRecipe> {
		T create(String group, Ingredient ingredient, ItemStack result);
	}

	public static class Serializer<T extends SingleItemRecipe> implements RecipeSerializer<T> {
		private final SingleItemRecipe.Factory<T> factory;
		private final MapCodec<T> codec;
		private final StreamCodec<RegistryFriendlyByteBuf, T> streamCodec;

		protected Serializer(SingleItemRecipe.Factory<T> factory) {
			this.factory = factory;
			this.codec = RecordCodecBuilder.mapCodec(i -> i.group(
					Codec.STRING.optionalFieldOf("group", "").forGetter(r -> r.group),
					Ingredient.CODEC.fieldOf("ingredient").forGetter(r -> r.ingredient),
					ItemStack.CODEC.fieldOf("result").forGetter(r -> r.result)
			).apply(i, factory::create));
			this.streamCodec = StreamCodec.of(
					(buf, recipe) -> {
						buf.writeUtf(recipe.group);
						Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.ingredient);
						// The result goes through the optional codec, so an empty result is
						// accepted; Minecraft's serializer uses ItemStack.STREAM_CODEC, which
						// rejects an empty stack.
						ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, recipe.result);
					},
					buf -> factory.create(buf.readUtf(), Ingredient.CONTENTS_STREAM_CODEC.decode(buf), ItemStack.OPTIONAL_STREAM_CODEC.decode(buf)));
		}

		@Override
		public MapCodec<T> codec() {
			return codec;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() {
			return streamCodec;
		}
	}
}
