/*
 * Describes how JEI shows a crushing recipe: one input slot and one output slot laid over a fixed
 * 89 by 29 pixel background texture, with the crusher spike block as the category icon.
 * RECIPE_TYPE is the key that ties this layout to the recipes the plugin registers, so the
 * category and the plugin must both use this one constant.
 */
package net.fendarix.wab.compat;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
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

    public static final ResourceLocation ID = WanAncientBeasts.resource("crushing");
    public static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/gui/jei/crushing.png");
    /**
     * Built from ID and the recipe class; JEI pairs each category with its recipe list by this
     * value.
     */
    public static final RecipeType<CrusherRecipe> RECIPE_TYPE = new RecipeType<>(ID, CrusherRecipe.class);

    protected final IDrawable icon;

    public CrusherRecipeCategory(IGuiHelper helper) {
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(WabBlocks.CRUSHER_SPIKE.get()));
    }

    @Override
    public RecipeType<CrusherRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("recipe_category.wan_ancient_beasts.crushing");
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CrusherRecipe recipe, IFocusGroup focuses) {
        // Only the first ingredient gets a slot, so a recipe needs at least one ingredient or
        // get(0) throws; any further ingredients have no slot here.
        builder.addSlot(RecipeIngredientRole.INPUT, 8, 7).addIngredients(recipe.getIngredients().get(0));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 66, 7).addItemStack(recipe.getResultItem(null));
    }

    @Override
    public void draw(CrusherRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Copies the top-left region of the texture to the category's origin, at the same 89 by 29
        // size that getWidth and getHeight report, so the slots at x 8 and x 66 sit on top of it.
        guiGraphics.blit(TEXTURE, 0, 0, 0, 0, getWidth(), getHeight());
    }

    public int getWidth() {
        return 89;
    }

    public int getHeight() {
        return 29;
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }
}
