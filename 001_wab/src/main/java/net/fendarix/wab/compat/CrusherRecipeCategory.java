/*
 * Tells JEI how to show a crushing recipe. RECIPE_TYPE ties this category to the recipes that
 * WabJeiPlugin registers. The constructor builds the background from the 89 by 29 pixel top-left
 * region of TEXTURE, and the icon from the crusher spike block's item. For each recipe, setRecipe
 * places one input slot and one output slot on that background.
 */
package net.fendarix.wab.compat;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.recipe.CrusherRecipe;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class CrusherRecipeCategory implements IRecipeCategory<CrusherRecipe> {
    /**
     * ID names the category and is also the key inside RECIPE_TYPE, which WabJeiPlugin uses to
     * file crushing recipes under this category.
     */
    public static final ResourceLocation ID = WanAncientBeasts.resource("crushing");
    public static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/gui/jei/crushing.png");
    public static final RecipeType<CrusherRecipe> RECIPE_TYPE = new RecipeType<>(ID, CrusherRecipe.class);
    protected final IDrawable background;
    protected final IDrawable icon;

    public CrusherRecipeCategory(IGuiHelper helper) {
        // Slot coordinates in setRecipe are relative to this 89 by 29 region, so both slots must
        // stay inside it.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 89, 29);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(WabBlocks.CRUSHER_SPIKE.get()));
    }

    @Override
    public RecipeType<CrusherRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("recipe_category.wan_ancient_beasts.crushing");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CrusherRecipe recipe, IFocusGroup focuses) {
        // Only the first ingredient of the recipe is shown; the input slot at (8,7) cycles through
        // every stack that ingredient accepts.
        builder.addSlot(RecipeIngredientRole.INPUT, 8, 7).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 66, 7).addItemStack(recipe.m_8043_(null));
    }
}
