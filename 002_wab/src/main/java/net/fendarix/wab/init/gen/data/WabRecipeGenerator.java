/*
 * Generates the mod's recipe JSON at data-generation time, with buildRecipes as the single entry
 * point that feeds every crafting, cooking, smithing, block-family, dyeing and crusher recipe into
 * the shared RecipeOutput. The static helpers below wrap the inherited RecipeProvider builders so
 * that each recipe family gets the same kind of unlock advancement and, where needed, an explicit
 * id made from an item name plus a suffix by getConversionRecipeName. Crusher recipes use
 * CrusherRecipe's own builder but are saved to the same output. Recipe ids have to stay unique
 * across everything written here, so the suffix scheme is what keeps recipes that share a result
 * apart.
 */
package net.fendarix.wab.init.gen.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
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
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.deferred.DeferredColored;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.item.RaiderHorn;
import net.fendarix.wab.recipe.CrusherRecipe;

import org.jetbrains.annotations.NotNull;

public class WabRecipeGenerator extends RecipeProvider implements IConditionBuilder {
    /**
     * The registry lookup future is handed unchanged to RecipeProvider; nothing in this class
     * reads it directly.
     */
    public WabRecipeGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    /**
     * Calls that save without an explicit id take the result item's registry id, so two such
     * recipes with the same result would share an id; the cooking, smithing, arrow and crushing
     * helpers pass their own ids for that reason.
     */
    @Override
    protected void buildRecipes(@NotNull RecipeOutput output) {
        //STAIR
        stair(output, WabBlocks.STRAW_STAIRS.get(), WabBlocks.STRAW_BLOCK.get());

        //SLAB
        slab(output, RecipeCategory.BUILDING_BLOCKS, WabBlocks.STRAW_SLAB.get(), WabBlocks.STRAW_BLOCK.get());

        //COOKING
        foodCampfire(output, WabItems.FROZEN_ANCIENT_MEAT.get(), WabItems.RAW_ANCIENT_MEAT.get());
        // The campfire call above turns frozen meat into raw meat under the raw meat's name plus
        // _from_campfire_cooking, while this call's campfire recipe is named after the cooked
        // meat, so the two ids differ even though both are campfire recipes.
        foodCooking(output, WabItems.RAW_ANCIENT_MEAT.get(), WabItems.COOKED_ANCIENT_MEAT.get());
        // One foodCooking call yields three recipes (furnace, smoker, campfire) for the same
        // raw-to-cooked pair.
        foodCooking(output, WabItems.TOXLACANTH.get(), WabItems.COOKED_TOXLACANTH.get());

        //SMITHING
        trimSmithing(output, WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE.get());
        // Each template's recipe is named after the template plus _smithing_trim by the
        // one-argument overload below.
        trimSmithing(output, WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE.get());
        // The shield upgrade takes a vanilla shield as base and a crusher spike block as addition
        // on the ancient upgrade template.
        ancientSmithing(output, RecipeCategory.COMBAT, Items.SHIELD, WabBlocks.CRUSHER_SPIKE.get(), WabItems.REINFORCED_SHIELD.get());

        //ANCIENT CLUB
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, WabItems.ANCIENT_CLUB.get())
                .pattern("###")
                .pattern("#P#")
                .pattern(" S ")
                .define('#', WabItems.EATER_TOOTH.get())
                .define('P', ItemTags.PLANKS)
                .define('S', Items.STICK)
                .unlockedBy(getHasName(WabItems.EATER_TOOTH.get()), has(WabItems.EATER_TOOTH.get()))
                .save(output);

        //GLIDER ARROW
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, Items.ARROW, 4)
                .pattern("X")
                .pattern("#")
                .pattern("Y")
                .define('X', Items.FLINT)
                .define('#', Items.STICK)
                .define('Y', WabItems.GLIDER_FEATHER.get())
                .unlockedBy(getHasName(WabItems.GLIDER_FEATHER.get()), has(WabItems.GLIDER_FEATHER.get()))
                .save(output, getConversionRecipeName(Items.ARROW, "glider"));

        //CHISEL
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, WabItems.CHISEL.get())
                .pattern("I")
                .pattern("C")
                .pattern("#")
                .define('I', Items.IRON_INGOT)
                .define('C', Items.COPPER_INGOT)
                .define('#', Items.STICK)
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(output);

        //HANG GLIDER
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, WabItems.HANG_GLIDER.get())
                .pattern("FFF")
                .pattern("###")
                .pattern(" F ")
                .define('F', WabItems.GLIDER_FEATHER.get())
                .define('#', Items.STICK)
                .unlockedBy(getHasName(WabItems.GLIDER_FEATHER.get()), has(WabItems.GLIDER_FEATHER.get()))
                .save(output);

        //SURFER ARMOR
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, WabItems.SURFER_ARMOR.get())
                .pattern("#  ")
                .pattern("###")
                .pattern(" # ")
                .define('#', Items.TURTLE_SCUTE)
                .unlockedBy(getHasName(Items.TURTLE_SCUTE), has(Items.TURTLE_SCUTE))
                .save(output);

        //NEST
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, WabBlocks.NEST.get())
                .pattern("# #")
                .pattern("###")
                .define('#', WabBlocks.STRAW_BLOCK.get())
                .unlockedBy(getHasName(WabBlocks.STRAW_BLOCK.get()), has(WabBlocks.STRAW_BLOCK.get()))
                .save(output);

        //STRAW BLOCK
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, WabBlocks.STRAW_BLOCK.get())
                .pattern("W#W")
                .pattern("#W#")
                .pattern("W#W")
                .define('W', Items.WHEAT)
                .define('#', Items.STICK)
                .unlockedBy(getHasName(Items.WHEAT), has(Items.WHEAT))
                .save(output);

        //RAIDER HORN
        raiderHorn(output, WabItems.FEARSOME_HORN.get(), WabItems.EATER_TOOTH.get(), Items.RED_WOOL);
        // The tooth slot takes any ItemLike, so an echo shard here and a phantom membrane below
        // fill the row that holds an eater tooth in the call above.
        raiderHorn(output, WabItems.SHRIEKING_HORN.get(), Items.ECHO_SHARD, Items.BLUE_WOOL);
        raiderHorn(output, WabItems.SPECTRAL_HORN.get(), Items.PHANTOM_MEMBRANE, Items.GREEN_WOOL);

        //NASTY STEW
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, WabItems.NASTY_STEW.get())
                .requires(Items.MILK_BUCKET)
                .requires(WabBlocks.BELLFLOWER.get())
                .requires(Items.FERMENTED_SPIDER_EYE)
                .requires(WabItems.RAW_ANCIENT_MEAT.get())
                .requires(WabItems.TOXLACANTH.get())
                .requires(Ingredient.of(WabItems.AMBER_GINKGO_SEEDS.get(), WabItems.VERDANT_GINKGO_SEEDS.get()))
                .requires(Items.BOWL)
                .unlockedBy(getHasName(WabItems.TOXLACANTH.get()), has(WabItems.TOXLACANTH.get()))
                .save(output);

        //PALEO TABLE
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, WabBlocks.PALEO_TABLE.get())
                .pattern("PP")
                .pattern("##")
                .pattern("##")
                .define('P', ItemTags.DECORATED_POT_SHERDS)
                .define('#', ItemTags.PLANKS)
                .unlockedBy("has_decorated_pot_sherds", has(ItemTags.DECORATED_POT_SHERDS))
                .save(output);

        //OLDEN MOSS CARPET
        carpet(output, WabBlocks.OLDEN_MOSS_CARPET.get(), WabBlocks.OLDEN_MOSS.get());

        //PLANKS AND WOOD
        planksFromLog(output, WabBlocks.GINKGO_PLANKS.get(), WabTags.Items.GINKGO_LOGS, 4);
        // The inherited woodFromLogs makes 3 wood from a 2x2 of the given log, one call per log
        // and stripped-log pair.
        woodFromLogs(output, WabBlocks.GINKGO_WOOD.get(), WabBlocks.GINKGO_LOG.get());
        woodFromLogs(output, WabBlocks.STRIPPED_GINKGO_WOOD.get(), WabBlocks.STRIPPED_GINKGO_LOG.get());
        woodFromLogs(output, WabBlocks.PETRIFIED_WOOD.get(), WabBlocks.PETRIFIED_LOG.get());
        woodFromLogs(output, WabBlocks.STRIPPED_PETRIFIED_WOOD.get(), WabBlocks.STRIPPED_PETRIFIED_LOG.get());

        //GINKGO
        stair(output, WabBlocks.GINKGO_STAIRS.get(), WabBlocks.GINKGO_PLANKS.get());
        // The inherited slab helper writes the usual 6 slabs from a row of 3 planks, under the
        // slab's own id.
        slab(output, RecipeCategory.BUILDING_BLOCKS, WabBlocks.GINKGO_SLAB.get(), WabBlocks.GINKGO_PLANKS.get());
        // The block-family builders return an unsaved builder; each needs unlockedBy before save,
        // since a vanilla builder with no criterion throws when saved.
        fenceBuilder(WabBlocks.GINKGO_FENCE.get(), Ingredient.of(WabBlocks.GINKGO_PLANKS.get()))
                .unlockedBy(getHasName(WabBlocks.GINKGO_PLANKS.get()), has(WabBlocks.GINKGO_PLANKS.get()))
                .save(output);
        fenceGateBuilder(WabBlocks.GINKGO_FENCE_GATE.get(), Ingredient.of(WabBlocks.GINKGO_PLANKS.get()))
                .unlockedBy(getHasName(WabBlocks.GINKGO_PLANKS.get()), has(WabBlocks.GINKGO_PLANKS.get()))
                .save(output);
        doorBuilder(WabBlocks.GINKGO_DOOR.get(), Ingredient.of(WabBlocks.GINKGO_PLANKS.get()))
                .unlockedBy(getHasName(WabBlocks.GINKGO_PLANKS.get()), has(WabBlocks.GINKGO_PLANKS.get()))
                .save(output);
        trapdoorBuilder(WabBlocks.GINKGO_TRAPDOOR.get(), Ingredient.of(WabBlocks.GINKGO_PLANKS.get()))
                .unlockedBy(getHasName(WabBlocks.GINKGO_PLANKS.get()), has(WabBlocks.GINKGO_PLANKS.get()))
                .save(output);
        // The pressure plate builder takes its recipe category explicitly, unlike the other family
        // builders here.
        pressurePlateBuilder(RecipeCategory.REDSTONE, WabBlocks.GINKGO_PRESSURE_PLATE.get(), Ingredient.of(WabBlocks.GINKGO_PLANKS.get()))
                .unlockedBy(getHasName(WabBlocks.GINKGO_PLANKS.get()), has(WabBlocks.GINKGO_PLANKS.get()))
                .save(output);
        buttonBuilder(WabBlocks.GINKGO_BUTTON.get(), Ingredient.of(WabBlocks.GINKGO_PLANKS.get()))
                .unlockedBy(getHasName(WabBlocks.GINKGO_PLANKS.get()), has(WabBlocks.GINKGO_PLANKS.get()))
                .save(output);
        signBuilder(WabItems.GINKGO_SIGN.get(), Ingredient.of(WabBlocks.GINKGO_PLANKS.get()))
                .unlockedBy(getHasName(WabBlocks.GINKGO_PLANKS.get()), has(WabBlocks.GINKGO_PLANKS.get()))
                .save(output);
        // The hanging sign is built from the stripped ginkgo log, not from planks like the regular
        // sign above.
        hangingSign(output, WabItems.GINKGO_HANGING_SIGN.get(), WabBlocks.STRIPPED_GINKGO_LOG.get());
        woodenBoat(output, WabItems.GINKGO_BOAT.get(), WabBlocks.GINKGO_PLANKS.get());
        // The chest boat recipe takes the ginkgo boat item itself, so it depends on the boat
        // defined on the previous line.
        chestBoat(output, WabItems.GINKGO_CHEST_BOAT.get(), WabItems.GINKGO_BOAT.get());

        //COLORED
        colored(output, RecipeCategory.COMBAT, WabTags.Items.CHARGER_ARMORS, WabItems.CHARGER_ARMOR);
        // Same tag-plus-dye pattern as colored(), written inline: any item in the hang glider tag
        // plus the dye for a colour gives that colour's glider, and the criterion is named
        // hang_glider rather than a base id.
        WabItems.COLORED_HANG_GLIDER.forEach((dye, hangGLider) -> ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, hangGLider)
                .requires(WabTags.Items.HANG_GLIDERS)
                .requires(DyeItem.byColor(dye))
                .unlockedBy("hang_glider", has(WabTags.Items.HANG_GLIDERS))
                .save(output));

        //CRUSHING
        crushing(output, Items.BRUSH, Items.COPPER_INGOT, 1);
        // Crushing recipes are named after their input, so the brush and the spyglass get distinct
        // ids (brush_crushing, spyglass_crushing) even though both yield copper ingots.
        crushing(output, Items.SPYGLASS, Items.COPPER_INGOT, 2);

        // Chainmail returns nuggets: 20, 32, 28 and 16 are four times the 5, 8, 7 and 4 used for
        // the iron armour pieces below.
        crushing(output, Items.CHAINMAIL_HELMET, Items.IRON_NUGGET, 20);
        crushing(output, Items.CHAINMAIL_CHESTPLATE, Items.IRON_NUGGET, 32);
        crushing(output, Items.CHAINMAIL_LEGGINGS, Items.IRON_NUGGET, 28);
        crushing(output, Items.CHAINMAIL_BOOTS, Items.IRON_NUGGET, 16);

        // Utility items return iron ingots by count, from 1 for flint and steel up to 4 for a
        // compass.
        crushing(output, Items.FLINT_AND_STEEL, Items.IRON_INGOT, 1);
        crushing(output, Items.SHEARS, Items.IRON_INGOT, 2);
        crushing(output, Items.BUCKET, Items.IRON_INGOT, 3);
        crushing(output, Items.COMPASS, Items.IRON_INGOT, 4);
        // The chisel is crafted from one iron and one copper ingot above, but crushing it returns
        // only the iron ingot.
        crushing(output, WabItems.CHISEL.get(), Items.IRON_INGOT, 1);

        // Tool counts follow the material each vanilla tool recipe uses: sword 2, axe 3, pickaxe
        // 3, shovel 1, hoe 2; the gold and diamond groups below repeat the same numbers.
        crushing(output, Items.IRON_SWORD, Items.IRON_INGOT, 2);
        crushing(output, Items.IRON_AXE, Items.IRON_INGOT, 3);
        crushing(output, Items.IRON_PICKAXE, Items.IRON_INGOT, 3);
        crushing(output, Items.IRON_SHOVEL, Items.IRON_INGOT, 1);
        crushing(output, Items.IRON_HOE, Items.IRON_INGOT, 2);

        // Armour counts are 5, 8, 7 and 4 for helmet, chestplate, leggings and boots, matching the
        // ingots in the vanilla crafting recipes.
        crushing(output, Items.IRON_HELMET, Items.IRON_INGOT, 5);
        crushing(output, Items.IRON_CHESTPLATE, Items.IRON_INGOT, 8);
        crushing(output, Items.IRON_LEGGINGS, Items.IRON_INGOT, 7);
        crushing(output, Items.IRON_BOOTS, Items.IRON_INGOT, 4);

        // Horse armour gives 4 of its material for iron, gold and diamond alike.
        crushing(output, Items.IRON_HORSE_ARMOR, Items.IRON_INGOT, 4);

        crushing(output, Items.CLOCK, Items.GOLD_INGOT, 4);
        crushing(output, Items.GOLDEN_SWORD, Items.GOLD_INGOT, 2);
        crushing(output, Items.GOLDEN_AXE, Items.GOLD_INGOT, 3);
        crushing(output, Items.GOLDEN_PICKAXE, Items.GOLD_INGOT, 3);
        crushing(output, Items.GOLDEN_SHOVEL, Items.GOLD_INGOT, 1);
        crushing(output, Items.GOLDEN_HOE, Items.GOLD_INGOT, 2);

        crushing(output, Items.GOLDEN_HELMET, Items.GOLD_INGOT, 5);
        crushing(output, Items.GOLDEN_CHESTPLATE, Items.GOLD_INGOT, 8);
        crushing(output, Items.GOLDEN_LEGGINGS, Items.GOLD_INGOT, 7);
        crushing(output, Items.GOLDEN_BOOTS, Items.GOLD_INGOT, 4);

        crushing(output, Items.GOLDEN_HORSE_ARMOR, Items.GOLD_INGOT, 4);

        crushing(output, Items.DIAMOND_SWORD, Items.DIAMOND, 2);
        crushing(output, Items.DIAMOND_AXE, Items.DIAMOND, 3);
        crushing(output, Items.DIAMOND_PICKAXE, Items.DIAMOND, 3);
        crushing(output, Items.DIAMOND_SHOVEL, Items.DIAMOND, 1);
        crushing(output, Items.DIAMOND_HOE, Items.DIAMOND, 2);

        crushing(output, Items.DIAMOND_HELMET, Items.DIAMOND, 5);
        crushing(output, Items.DIAMOND_CHESTPLATE, Items.DIAMOND, 8);
        crushing(output, Items.DIAMOND_LEGGINGS, Items.DIAMOND, 7);
        crushing(output, Items.DIAMOND_BOOTS, Items.DIAMOND, 4);

        crushing(output, Items.DIAMOND_HORSE_ARMOR, Items.DIAMOND, 4);

        // The turtle helmet gives back 5 scutes, the same count used for the other helmets.
        crushing(output, Items.TURTLE_HELMET, Items.TURTLE_SCUTE, 5);
    }

    /**
     * Makes one crusher recipe that turns a single input item into count of result, unlocked once
     * the player has the input, and names it after the input: Items.BUCKET gives bucket_crushing
     * yielding 3 iron ingots; keying on the input keeps ids distinct when many inputs share an
     * output, but a second call with the same input would reuse the id.
     */
    protected static void crushing(RecipeOutput output, ItemLike item, ItemLike result, int count) {
        CrusherRecipe.builder(Ingredient.of(item), RecipeCategory.MISC, result, count)
                .unlockedBy(getHasName(item), has(item))
                .save(output, WanAncientBeasts.resource(getItemName(item) + "_crushing"));
    }

    /**
     * Wraps the inherited stairBuilder with an unlock on the source block and saves under the
     * stair item's own id.
     */
    protected static void stair(RecipeOutput output, ItemLike stair, ItemLike block) {
        stairBuilder(stair, Ingredient.of(block))
                .unlockedBy(getHasName(block), has(block))
                .save(output);
    }

    /**
     * Smelting keeps the default id (the cooked item's id), while smoking and campfire recipes get
     * _from_smoking and _from_campfire_cooking suffixes, so the three recipes for one pair never
     * share an id.
     */
    protected static void foodCooking(RecipeOutput output, ItemLike rawFood, ItemLike cookedFood) {
        foodSmelting(output, rawFood, cookedFood);
        foodSmoking(output, rawFood, cookedFood);
        foodCampfire(output, rawFood, cookedFood);
    }

    protected static void foodSmelting(RecipeOutput output, ItemLike rawFood, ItemLike cookedFood) {
        // All three cooking recipes give 0.35 experience; smelting takes 200 ticks, smoking 100
        // and campfire 600.
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(rawFood), RecipeCategory.FOOD, cookedFood, 0.35F, 200)
                .unlockedBy(getHasName(rawFood), has(rawFood))
                .save(output);
    }

    protected static void foodSmoking(RecipeOutput output, ItemLike rawFood, ItemLike cookedFood) {
        // For a cooked item named x this is saved as x_from_smoking.
        SimpleCookingRecipeBuilder.smoking(Ingredient.of(rawFood), RecipeCategory.FOOD, cookedFood, 0.35F, 100)
                .unlockedBy(getHasName(rawFood), has(rawFood))
                .save(output, getFromConversionRecipeName(cookedFood, "smoking"));
    }

    protected static void foodCampfire(RecipeOutput output, ItemLike rawFood, ItemLike cookedFood) {
        // Unlike the smoker and furnace, this is the only cooking recipe that the frozen meat call
        // uses on its own.
        SimpleCookingRecipeBuilder.campfireCooking(Ingredient.of(rawFood), RecipeCategory.FOOD, cookedFood, 0.35F, 600)
                .unlockedBy(getHasName(rawFood), has(rawFood))
                .save(output, getFromConversionRecipeName(cookedFood, "campfire_cooking"));
    }

    /**
     * Supplies the id and delegates to the inherited three-argument trimSmithing, which builds the
     * actual trim recipe for the template.
     */
    protected static void trimSmithing(RecipeOutput output, Item item) {
        trimSmithing(output, item, getConversionRecipeName(item, "smithing_trim"));
    }

    /**
     * Builds a smithing-table transform: the ancient upgrade template plus base plus addition
     * gives item, with every slot a single-item ingredient; the advancement criterion named
     * has_netherite_ingot fires when the player has the addition item, and the recipe is saved as
     * the result's name plus _smithing.
     */
    protected static void ancientSmithing(RecipeOutput output, RecipeCategory category, ItemLike base, ItemLike addition, Item item) {
        SmithingTransformRecipeBuilder.smithing(
                        Ingredient.of(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get()), Ingredient.of(base), Ingredient.of(addition), category, item
                )
                .unlocks("has_netherite_ingot", RecipeProvider.has(addition))
                .save(output, getConversionRecipeName(item, "smithing"));
    }

    /**
     * Upgrades the plain raider horn: three tooth items across the top, iron ingots on either side
     * of the raider horn, and wool centred below; it unlocks once the player has a raider horn and
     * is saved under the resulting horn's default id, so each call needs a different horn.
     */
    protected static void raiderHorn(RecipeOutput output, RaiderHorn horn, ItemLike tooth, ItemLike wool) {
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, horn)
                .pattern("###")
                .pattern("IRI")
                .pattern(" W ")
                .define('#', tooth)
                .define('I', Items.IRON_INGOT)
                .define('R', WabItems.RAIDER_HORN.get())
                .define('W', wool)
                .unlockedBy(getHasName(WabItems.RAIDER_HORN.get()), has(WabItems.RAIDER_HORN.get()))
                .save(output);
    }

    /**
     * For each dye and result pair held by out, writes one shapeless recipe in which any item from
     * the in tag plus that colour's dye gives the coloured item; the criterion is named by
     * out.baseId, and each recipe is saved under its coloured item's default id, so there is one
     * id per colour.
     */
    protected static void colored(RecipeOutput output, RecipeCategory category, TagKey<Item> in, DeferredColored<? extends ItemLike> out) {
        out.forEach((dye, color) -> ShapelessRecipeBuilder.shapeless(category, color)
                .requires(in)
                .requires(DyeItem.byColor(dye))
                .unlockedBy(out.baseId, has(in))
                .save(output));
    }

    /**
     * Inserts from_ before the suffix, so the suffix smoking becomes <item>_from_smoking.
     */
    protected static ResourceLocation getFromConversionRecipeName(ItemLike itemLike, String suffix) {
        return getConversionRecipeName(itemLike, "from_" + suffix);
    }

    /**
     * Joins the item's registry name and the suffix with an underscore and passes it to
     * WanAncientBeasts.resource; Items.ARROW with glider gives resource("arrow_glider"), which
     * keeps the glider arrow recipe off the id a default save would give arrows.
     */
    protected static ResourceLocation getConversionRecipeName(ItemLike itemLike, String suffix) {
        return WanAncientBeasts.resource(getItemName(itemLike) + "_" + suffix);
    }
}
