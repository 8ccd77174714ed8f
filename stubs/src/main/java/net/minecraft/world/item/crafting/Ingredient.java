// Stand-in for Minecraft's Ingredient: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(List.of(), null);
	/** A list of item ids, or a single "#" and a tag id for a tag ingredient. */
	public static final Codec<Ingredient> CODEC = Codec.STRING.listOf().xmap(
			ids -> ids.size() == 1 && ids.get(0).startsWith("#")
					? Ingredient.of(TagKey.create(Registries.ITEM, ResourceLocation.parse(ids.get(0).substring(1))))
					: Ingredient.of(ids.stream().map(id -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(id))).toArray(ItemLike[]::new)),
			ingredient -> ingredient.tag != null
					? List.of("#" + ingredient.tag.location())
					: ingredient.items.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList());
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
			(buf, ingredient) -> {
				// A tag ingredient has no stored items, so it writes a count of 0 and reads back
				// as EMPTY; Minecraft writes the tag's resolved items instead.
				buf.writeVarInt(ingredient.items.size());
				for (ItemStack stack : ingredient.items) ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, stack);
			},
			buf -> {
				int size = buf.readVarInt();
				ItemStack[] stacks = new ItemStack[size];
				for (int n = 0; n < size; n++) stacks[n] = ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
				return Ingredient.of(stacks);
			});
	private final List<ItemStack> items;
	@Nullable
	private final TagKey<Item> tag;

	private Ingredient(List<ItemStack> items, @Nullable TagKey<Item> tag) {
		this.items = items;
		this.tag = tag;
	}

	public static Ingredient of(ItemLike... items) {
		return of(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
	}

	public static Ingredient of(ItemStack... stacks) {
		List<ItemStack> list = Arrays.stream(stacks).filter(s -> !s.isEmpty()).toList();
		return list.isEmpty() ? EMPTY : new Ingredient(list, null);
	}

	public static Ingredient of(TagKey<Item> tag) {
		// the tag is kept for data generation, and test() asks it once the start has bound the data's tags
		return new Ingredient(List.of(), tag);
	}

	/**
	 * For a tag ingredient this gives an empty array here, unlike Minecraft, which lists every
	 * item in the tag.
	 */
	public ItemStack[] getItems() {
		return items.toArray(ItemStack[]::new);
	}

	public Optional<TagKey<Item>> getTag() {
		return Optional.ofNullable(tag);
	}

	@Override
	public boolean test(@Nullable ItemStack stack) {
		if (stack == null) return false;
		if (tag != null) return stack.is(tag);
		if (items.isEmpty()) return stack.isEmpty();
		for (ItemStack s : items) if (s.is(stack.getItem())) return true;
		return false;
	}

	public boolean isEmpty() {
		return items.isEmpty() && tag == null;
	}
}
