/*
 * Defines a single-input crushing recipe bound to the WabRecipes type and serializer, along with
 * the serializer itself. A recipe is built either from JSON through m_6729_ or from the network
 * through m_8005_, and m_6178_ writes it back in the order m_8005_ reads it. Matching looks only
 * at slot 0, and builder hands data generation a SingleItemRecipeBuilder tied to this same
 * serializer.
 */
package net.fendarix.wab.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabRecipes;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class CrusherRecipe extends SingleItemRecipe {
    /**
     * The CRUSHING type and serializer are fetched from WabRecipes on every construction, so every
     * instance carries those two.
     */
    public CrusherRecipe(ResourceLocation pId, String pGroup, Ingredient pIngredient, ItemStack pResult) {
        super(WabRecipes.CRUSHING.get(), WabRecipes.CRUSHING_SERIALIZER.get(), pId, pGroup, pIngredient, pResult);
    }

    public static SingleItemRecipeBuilder builder(Ingredient pIngredient, RecipeCategory pCategory, ItemLike pResult, int pCount) {
        return new SingleItemRecipeBuilder(pCategory, WabRecipes.CRUSHING_SERIALIZER.get(), pIngredient, pResult, pCount);
    }

    /**
     * Only the stack in slot 0 is tested against f_44409_; pLevel is never consulted.
     */
    public boolean m_5818_(Container pInv, Level pLevel) {
        return this.f_44409_.test(pInv.m_8020_(0));
    }

    /**
     * Returns a new crusher spike stack on each call.
     */
    public ItemStack m_8042_() {
        return new ItemStack(WabBlocks.CRUSHER_SPIKE.get());
    }

    public static class Serializer implements RecipeSerializer<CrusherRecipe> {
        @Override
        public CrusherRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String s = GsonHelper.m_13851_(json, "group", "");

            Ingredient ingredient;
            // The m_13885_ check selects which of two readers parses the ingredient member.
            if (GsonHelper.m_13885_(json, "ingredient")) {
                ingredient = Ingredient.m_288218_(GsonHelper.m_13933_(json, "ingredient"), false);
            } else {
                ingredient = Ingredient.m_288218_(GsonHelper.m_13930_(json, "ingredient"), false);
            }

            // result is a registry id string looked up in f_257033_, and count sets the stack
            // size.
            String s1 = GsonHelper.m_13906_(json, "result");
            int i = GsonHelper.m_13927_(json, "count");
            ItemStack itemstack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(s1)), i);
            return new CrusherRecipe(id, s, ingredient, itemstack);
        }

        @Override
        public CrusherRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Reads group, ingredient and result in the same order that m_6178_ writes them, so
            // the two sides must change together.
            String s = buf.m_130277_();
            Ingredient ingredient = Ingredient.m_43940_(buf);
            ItemStack itemstack = buf.m_130267_();
            return new CrusherRecipe(id, s, ingredient, itemstack);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, CrusherRecipe recipe) {
            buf.m_130070_(recipe.f_44412_);
            recipe.f_44409_.m_43923_(buf);
            buf.m_130055_(recipe.f_44410_);
        }
    }
}
