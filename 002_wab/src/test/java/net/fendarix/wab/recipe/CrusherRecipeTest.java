/*
 * Checks that a crusher recipe matches only stacks its ingredient accepts and returns its result,
 * and that the registered serializer reads the JSON form and sends a recipe over the network
 * intact.
 */
package net.fendarix.wab.recipe;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabRecipes;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SingleRecipeInput;

class CrusherRecipeTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void matchesOnlyItsIngredientAndGivesItsResult() {
		// The ingredient accepts either of two items, and the result is two iron ingots.
		CrusherRecipe recipe = new CrusherRecipe("", Ingredient.of(Items.IRON_SWORD, Items.IRON_AXE), new ItemStack(Items.IRON_INGOT, 2));
		assertSame(WabRecipes.CRUSHING.get(), recipe.getType());
		// The level argument is null, so matching must not touch it.
		assertTrue(recipe.matches(new SingleRecipeInput(new ItemStack(Items.IRON_AXE)), null));
		assertFalse(recipe.matches(new SingleRecipeInput(new ItemStack(Items.GOLDEN_SWORD)), null));
		// An empty stack must not match.
		assertFalse(recipe.matches(new SingleRecipeInput(ItemStack.EMPTY), null));
		// assemble gives the same result whichever accepted item goes in; stacks are compared with
		// ItemStack.matches because ItemStack does not define equals.
		ItemStack result = recipe.assemble(new SingleRecipeInput(new ItemStack(Items.IRON_SWORD)), null);
		assertTrue(ItemStack.matches(new ItemStack(Items.IRON_INGOT, 2), result));
	}

	@Test
	void serializerReadsAndSendsCrusherRecipes() {
		RecipeSerializer<CrusherRecipe> serializer = WabRecipes.CRUSHING_SERIALIZER.get();
		// codec() gives a MapCodec, and its codec() turns it into a Codec that parses a whole JSON
		// object with an ingredient array and a result holding an id and a count.
		CrusherRecipe read = serializer.codec().codec().parse(JsonOps.INSTANCE,
				JsonParser.parseString("{\"ingredient\": [\"minecraft:diamond_hoe\"], \"result\": {\"id\": \"minecraft:diamond\", \"count\": 2}}")).getOrThrow();
		assertSame(serializer, read.getSerializer());

		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
		serializer.streamCodec().encode(buf, read);
		// assertInstanceOf both checks the decoded type and returns it cast.
		CrusherRecipe sent = assertInstanceOf(CrusherRecipe.class, serializer.streamCodec().decode(buf));
		assertSame(WabRecipes.CRUSHING.get(), sent.getType());
		// The decoded recipe must still match a diamond hoe and give two diamonds.
		assertTrue(sent.matches(new SingleRecipeInput(new ItemStack(Items.DIAMOND_HOE)), null));
		assertTrue(ItemStack.matches(new ItemStack(Items.DIAMOND, 2), sent.assemble(new SingleRecipeInput(new ItemStack(Items.DIAMOND_HOE)), null)));
	}
}
