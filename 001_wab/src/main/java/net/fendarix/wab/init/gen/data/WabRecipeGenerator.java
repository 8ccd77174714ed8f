/*
 * Generates the mod's recipe files. m_245200_ writes every recipe into the given RecipeOutput,
 * using shaped and shapeless crafting builders, cooking builders, a smithing transform builder and
 * inherited vanilla helpers. The static helpers below bundle the repeated patterns. Where several
 * recipes share an output item, or the output is a vanilla item, getConversionRecipeName gives
 * explicit ids. It joins the name m_176632_ returns with a method suffix under the mod namespace,
 * so those recipes don't fall back to the same default id.
 */
package net.fendarix.wab.init.gen.data;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.item.HangGlider;

public class WabRecipeGenerator extends RecipeProvider implements IConditionBuilder {

    public WabRecipeGenerator(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(RecipeOutput output) {
        // Both straw shapes are made from STRAW_BLOCK. The stairs use the local stair helper, and
        // the slab uses the inherited m_246658_ with the BUILDING_BLOCKS category.
        stair(output, WabBlocks.STRAW_STAIRS.get(), WabBlocks.STRAW_BLOCK.get());
        m_246658_(output, RecipeCategory.BUILDING_BLOCKS, WabBlocks.STRAW_SLAB.get(), WabBlocks.STRAW_BLOCK.get());

        // Frozen meat is only thawed on a campfire, which gives raw meat. Raw meat and toxlacanth
        // each get all three cooking recipes from foodCooking.
        foodCampfire(output, WabItems.FROZEN_ANCIENT_MEAT.get(), WabItems.RAW_ANCIENT_MEAT.get());
        foodCooking(output, WabItems.RAW_ANCIENT_MEAT.get(), WabItems.COOKED_ANCIENT_MEAT.get());
        foodCooking(output, WabItems.TOXLACANTH.get(), WabItems.COOKED_TOXLACANTH.get());


        trimSmithing(output, WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE.get());
        trimSmithing(output, WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE.get());
        // The upgrade takes Items.f_42740_ as the base and the crusher spike as the addition, and
        // gives REINFORCED_SHIELD. Its id carries a "_smithing" suffix.
        ancientSmithing(output, RecipeCategory.COMBAT, Items.f_42740_, WabBlocks.CRUSHER_SPIKE.get(), WabItems.REINFORCED_SHIELD.get());

        // Five eater teeth fill the top row and both sides of the middle. A tagged item goes in
        // the center, and Items.f_42398_ sits alone in the bottom middle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, WabItems.ANCIENT_CLUB.get())
                .m_126130_("###").m_126130_("#P#").m_126130_(" S ")
                .m_126127_('#', WabItems.EATER_TOOTH.get()).m_206416_('P', ItemTags.f_13168_).m_126127_('S', Items.f_42398_)
                .m_126132_(m_176602_(WabItems.EATER_TOOTH.get()), m_206406_(WabItems.EATER_TOOTH.get()))
                .m_176498_(output);

        // This one yields 4 of a vanilla item. It is saved under an explicit "<name>_glider" id,
        // so it is not left on the default id taken from that vanilla output.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.COMBAT, Items.f_42412_, 4)
                .m_126130_("X").m_126130_("#").m_126130_("Y")
                .m_126127_('X', Items.f_42484_).m_126127_('#', Items.f_42398_).m_126127_('Y', WabItems.GLIDER_FEATHER.get())
                .m_126132_(m_176602_(WabItems.GLIDER_FEATHER.get()), m_206406_(WabItems.GLIDER_FEATHER.get()))
                .m_126140_(output, getConversionRecipeName(Items.f_42412_, "glider"));

        // A single-column shape, so it fits anywhere in a three-high grid.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, WabItems.CHISEL.get())
                .m_126130_("I").m_126130_("C").m_126130_("#")
                .m_126127_('I', Items.f_42416_).m_126127_('C', Items.f_151052_).m_126127_('#', Items.f_42398_)
                .m_126132_(m_176602_(Items.f_42416_), m_206406_(Items.f_42416_))
                .m_176498_(output);

        // Four feathers and three of Items.f_42398_: a full feather row, a full middle row and one
        // feather in the bottom middle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, WabItems.HANG_GLIDER.get())
                .m_126130_("FFF").m_126130_("###").m_126130_(" F ")
                .m_126127_('F', WabItems.GLIDER_FEATHER.get()).m_126127_('#', Items.f_42398_)
                .m_126132_(m_176602_(WabItems.GLIDER_FEATHER.get()), m_206406_(WabItems.GLIDER_FEATHER.get()))
                .m_176498_(output);
        // Five of Items.f_42355_ in an offset shape. The top row holds only the left slot, then a
        // full row, then the bottom middle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, WabItems.SURFER_ARMOR.get())
                .m_126130_("#  ").m_126130_("###").m_126130_(" # ").m_126127_('#', Items.f_42355_)
                .m_126132_(m_176602_(Items.f_42355_), m_206406_(Items.f_42355_)).m_176498_(output);
        // A two-row U of five straw blocks, with the top middle left empty.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, WabBlocks.NEST.get()).m_126130_("# #").m_126130_("###")
                .m_126127_('#', WabBlocks.STRAW_BLOCK.get()).m_126132_(m_176602_(WabBlocks.STRAW_BLOCK.get()), m_206406_(WabBlocks.STRAW_BLOCK.get()))
                .m_176498_(output);
        // A 3x3 checkerboard: five of Items.f_42405_ on the corners and center, and four of
        // Items.f_42398_ on the edges.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, WabBlocks.STRAW_BLOCK.get()).m_126130_("W#W").m_126130_("#W#").m_126130_("W#W")
                .m_126127_('W', Items.f_42405_).m_126127_('#', Items.f_42398_).m_126132_(m_176602_(Items.f_42405_), m_206406_(Items.f_42405_))
                .m_176498_(output);

        // Each dyed glider has a different output, so the default ids from m_176498_ cannot
        // collide.
        coloredHangGlider(output, WabItems.WHITE_HANG_GLIDER.get(), Items.f_42535_);
        coloredHangGlider(output, WabItems.LIGHT_GRAY_HANG_GLIDER.get(), Items.f_42491_);
        coloredHangGlider(output, WabItems.GRAY_HANG_GLIDER.get(), Items.f_42490_);
        coloredHangGlider(output, WabItems.BLACK_HANG_GLIDER.get(), Items.f_42498_);
        coloredHangGlider(output, WabItems.BROWN_HANG_GLIDER.get(), Items.f_42495_);
        coloredHangGlider(output, WabItems.RED_HANG_GLIDER.get(), Items.f_42497_);
        coloredHangGlider(output, WabItems.ORANGE_HANG_GLIDER.get(), Items.f_42536_);
        coloredHangGlider(output, WabItems.YELLOW_HANG_GLIDER.get(), Items.f_42539_);
        coloredHangGlider(output, WabItems.LIME_HANG_GLIDER.get(), Items.f_42540_);
        coloredHangGlider(output, WabItems.GREEN_HANG_GLIDER.get(), Items.f_42496_);
        coloredHangGlider(output, WabItems.LIGHT_BLUE_HANG_GLIDER.get(), Items.f_42538_);
        coloredHangGlider(output, WabItems.CYAN_HANG_GLIDER.get(), Items.f_42492_);
        coloredHangGlider(output, WabItems.BLUE_HANG_GLIDER.get(), Items.f_42494_);
        coloredHangGlider(output, WabItems.PURPLE_HANG_GLIDER.get(), Items.f_42493_);
        coloredHangGlider(output, WabItems.MAGENTA_HANG_GLIDER.get(), Items.f_42537_);
        coloredHangGlider(output, WabItems.PINK_HANG_GLIDER.get(), Items.f_42489_);
    }

    // REGION UTILS

    protected static void stair(RecipeOutput output, ItemLike stair, ItemLike block) {
        // The stair shape comes from the inherited m_176710_ with the block as its ingredient. The
        // recipe is saved under its default id.
        m_176710_(stair, Ingredient.m_43929_(block)).m_126132_(m_176602_(block), m_206406_(block)).m_176498_(output);
    }

    protected static void foodCooking(RecipeOutput output, ItemLike rawFood, ItemLike cookedFood) {
        // All three recipes have the same output, so only smelting keeps the default id. The other
        // two get suffixed ids from getFromConversionRecipeName. For an output named N, the ids
        // are N, N_from_smoking and N_from_campfire_cooking.
        foodSmelting(output, rawFood, cookedFood);
        foodSmoking(output, rawFood, cookedFood);
        foodCampfire(output, rawFood, cookedFood);
    }

    protected static void foodSmelting(RecipeOutput output, ItemLike rawFood, ItemLike cookedFood) {
        // Gives 0.35 experience and takes 200 ticks. Smoking below takes half that time (100) and
        // campfire three times as long (600).
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(rawFood), RecipeCategory.FOOD, cookedFood, 0.35F, 200)
                .m_126132_(m_176602_(rawFood), m_206406_(rawFood)).m_176498_(output);
    }

    protected static void foodSmoking(RecipeOutput output, ItemLike rawFood, ItemLike cookedFood) {
        SimpleCookingRecipeBuilder.m_246159_(Ingredient.m_43929_(rawFood), RecipeCategory.FOOD, cookedFood, 0.35F, 100)
                .m_126132_(m_176602_(rawFood), m_206406_(rawFood)).m_126140_(output, getFromConversionRecipeName(cookedFood, "smoking"));
    }

    protected static void foodCampfire(RecipeOutput output, ItemLike rawFood, ItemLike cookedFood) {
        SimpleCookingRecipeBuilder.m_247020_(Ingredient.m_43929_(rawFood), RecipeCategory.FOOD, cookedFood, 0.35F, 600)
                .m_126132_(m_176602_(rawFood), m_206406_(rawFood)).m_126140_(output, getFromConversionRecipeName(cookedFood, "campfire_cooking"));
    }

    protected static void trimSmithing(RecipeOutput output, Item item) {
        // The trim recipe comes from the inherited m_284421_. Its id is "<name>_smithing_trim",
        // where name is the template's own.
        m_284421_(output, item, getConversionRecipeName(item, "smithing_trim"));
    }

    protected static void ancientSmithing(RecipeOutput output, RecipeCategory category, ItemLike base, ItemLike addition, Item item) {
        // The template is always ANCIENT_UPGRADE_SMITHING_TEMPLATE, and base and addition are
        // single-item ingredients. The id has a "_smithing" suffix, so the result item's default
        // id stays free.
        SmithingTransformRecipeBuilder.m_266555_(Ingredient.m_43929_(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()), Ingredient.m_43929_(base), Ingredient.m_43929_(addition), category, item).m_266439_("has_netherite_ingot", m_206406_(addition)).m_266371_(output, getConversionRecipeName(item, "smithing"));
    }

    protected static void coloredHangGlider(RecipeOutput out, HangGlider item, ItemLike dye) {
        // Shapeless: any item in WabTags.Items.HANG_GLIDERS plus the one dye gives the dyed
        // glider. The recipe unlocks on a criterion named "hang_glider" built from that same tag.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, item).m_206419_(WabTags.Items.HANG_GLIDERS).m_126209_(dye).m_126132_("hang_glider", m_125977_(WabTags.Items.HANG_GLIDERS)).m_176498_(out);
    }

    protected static ResourceLocation getFromConversionRecipeName(ItemLike item, String method) {
        // Adds "from_" before the method. For example, "smoking" becomes "<name>_from_smoking".
        return getConversionRecipeName(item, "from_" + method);
    }

    protected static ResourceLocation getConversionRecipeName(ItemLike item, String method) {
        // Joins the name m_176632_ gives for the item and the method with an underscore, then
        // resolves that through WanAncientBeasts.resource.
        return WanAncientBeasts.resource(m_176632_(item) + "_" + method);
    }
}
