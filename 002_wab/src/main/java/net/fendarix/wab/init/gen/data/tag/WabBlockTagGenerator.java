/*
 * Assigns the mod's blocks to its own tags and to vanilla and NeoForge tags, so tools, world
 * generation and game logic keyed on those tags treat the new blocks like their vanilla
 * counterparts. Every WabBlocks entry is read with get(), so addTags must run after the blocks are
 * registered, as it does during data generation. Several tags are chained: own tags such as
 * GINKGO_LOGS, PETRIFIED_LOGS and ANCIENT_SKULL are built here and then pulled into broader tags
 * by reference.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabBlocks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WabBlockTagGenerator extends BlockTagsProvider {

    public WabBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider provider) {
        // Mixes the vanilla sniffer egg with nine of the mod's eggs. This is the same ten-creature
        // set used by ANCIENT_SKULL and by the ANCIENT_MOBS entity tag.
        tag(WabTags.Blocks.ANCIENT_EGGS).add(
            Blocks.SNIFFER_EGG,
            WabBlocks.EATER_EGG.get(),
            WabBlocks.WALKER_EGG.get(),
            WabBlocks.CRUSHER_EGG.get(),
            WabBlocks.GLIDER_EGG.get(),
            WabBlocks.SOARER_EGG.get(),
            WabBlocks.SURFER_EGG.get(),
            WabBlocks.CHARGER_EGG.get(),
            WabBlocks.RAIDER_EGG.get(),
            WabBlocks.SNATCHER_EGG.get()
        );
        // Holds ten mod skull blocks, including a sniffer skull from WabBlocks. Further down, the
        // whole tag is referenced from the NeoForge skulls tag instead of listing the skulls
        // twice.
        tag(WabTags.Blocks.ANCIENT_SKULL).add(
            WabBlocks.SNIFFER_SKULL.get(),
            WabBlocks.EATER_SKULL.get(),
            WabBlocks.WALKER_SKULL.get(),
            WabBlocks.CRUSHER_SKULL.get(),
            WabBlocks.GLIDER_SKULL.get(),
            WabBlocks.SOARER_SKULL.get(),
            WabBlocks.SURFER_SKULL.get(),
            WabBlocks.CHARGER_SKULL.get(),
            WabBlocks.RAIDER_SKULL.get(),
            WabBlocks.SNATCHER_SKULL.get()
        );
        tag(WabTags.Blocks.QUICK_SAND).add(
            WabBlocks.QUICK_SAND.get(),
            WabBlocks.QUICK_RED_SAND.get()
        );
        // Besides the three plants named here, the leaves reference means the ginkgo leaves added
        // to BlockTags.LEAVES later in this method also end up in BEAST_DESTROY when tags load.
        // The order of calls inside addTags does not matter for this.
        tag(WabTags.Blocks.BEAST_DESTROY).addTag(BlockTags.LEAVES).add(Blocks.BAMBOO, Blocks.MANGROVE_ROOTS, Blocks.CACTUS);
        tag(BlockTags.ICE).add(WabBlocks.SUSPICIOUS_ICE.get()).add(WabBlocks.FROZEN_STRAW_BLOCK.get());
        tag(BlockTags.SAND).add(WabBlocks.SUSPICIOUS_RED_SAND.get());

        tag(BlockTags.CROPS).add(
            WabBlocks.RAFFLESIA_CROP.get(),
            WabBlocks.SUNDEW_CROP.get(),
            WabBlocks.BELLFLOWER_CROP.get(),
            WabBlocks.EQUISETUM_CROP.get(),
            WabBlocks.AMBER_GINKGO_CROP.get(),
            WabBlocks.VERDANT_GINKGO_CROP.get()
        );
        // Olden moss is put into four ground-related tags one by one: dirt, sniffer-diggable,
        // sniffer-egg-hatch-boost and small-dripleaf-placeable. It is then accepted wherever
        // vanilla logic checks any of them.
        tag(BlockTags.DIRT).add(
            WabBlocks.OLDEN_MOSS.get()
        );
        tag(BlockTags.SNIFFER_DIGGABLE_BLOCK).add(
            WabBlocks.OLDEN_MOSS.get()
        );
        tag(BlockTags.SNIFFER_EGG_HATCH_BOOST).add(
            WabBlocks.OLDEN_MOSS.get()
        );
        tag(BlockTags.SMALL_DRIPLEAF_PLACEABLE).add(
            WabBlocks.OLDEN_MOSS.get()
        );
        // The carpet gets its own set of tags: combined step sounds, letting mangrove roots and
        // logs grow through it, and being sword-efficient.
        tag(BlockTags.COMBINATION_STEP_SOUND_BLOCKS).add(
            WabBlocks.OLDEN_MOSS_CARPET.get()
        );
        tag(BlockTags.MANGROVE_ROOTS_CAN_GROW_THROUGH).add(
            WabBlocks.OLDEN_MOSS_CARPET.get()
        );
        tag(BlockTags.MANGROVE_LOGS_CAN_GROW_THROUGH).add(
            WabBlocks.OLDEN_MOSS_CARPET.get()
        );
        tag(BlockTags.SWORD_EFFICIENT).add(
            WabBlocks.OLDEN_MOSS_CARPET.get()
        );
        tag(BlockTags.FLOWERS).add(
            WabBlocks.RAFFLESIA.get(),
            WabBlocks.MOONFLOWER.get()
        );
        tag(BlockTags.SMALL_FLOWERS).add(
            WabBlocks.BELLFLOWER.get()
        );
        tag(BlockTags.SAPLINGS).add(
            WabBlocks.AMBER_GINKGO_SAPLING.get(),
            WabBlocks.VERDANT_GINKGO_SAPLING.get()
        );
        // Adding the ginkgo leaves to the vanilla leaves tag also feeds them into BEAST_DESTROY
        // through the reference made earlier.
        tag(BlockTags.LEAVES).add(
            WabBlocks.AMBER_GINKGO_LEAVES.get(),
            WabBlocks.VERDANT_GINKGO_LEAVES.get()
        );
        tag(WabTags.Blocks.GINKGO_LOGS).add(
            WabBlocks.GINKGO_LOG.get(),
            WabBlocks.STRIPPED_GINKGO_LOG.get(),
            WabBlocks.GINKGO_WOOD.get(),
            WabBlocks.STRIPPED_GINKGO_WOOD.get()
        );
        tag(WabTags.Blocks.PETRIFIED_LOGS).add(
            WabBlocks.PETRIFIED_LOG.get(),
            WabBlocks.STRIPPED_PETRIFIED_LOG.get(),
            WabBlocks.PETRIFIED_WOOD.get(),
            WabBlocks.STRIPPED_PETRIFIED_WOOD.get()
        );
        // Petrified logs enter BlockTags.LOGS directly and are not burnable. Ginkgo logs reach
        // LOGS through LOGS_THAT_BURN, which the vanilla logs tag includes. For example,
        // GINKGO_WOOD ends up in both LOGS_THAT_BURN and LOGS, while PETRIFIED_WOOD ends up only
        // in LOGS.
        tag(BlockTags.LOGS).addTag(WabTags.Blocks.PETRIFIED_LOGS);
        // Only the stripped variants of each wood set go to the NeoForge stripped-log and
        // stripped-wood tags, one log and one wood from each.
        tag(Tags.Blocks.STRIPPED_LOGS).add(
            WabBlocks.STRIPPED_GINKGO_LOG.get(),
            WabBlocks.STRIPPED_PETRIFIED_LOG.get()
        );
        tag(Tags.Blocks.STRIPPED_WOODS).add(
            WabBlocks.STRIPPED_GINKGO_WOOD.get(),
            WabBlocks.STRIPPED_PETRIFIED_WOOD.get()
        );
        tag(BlockTags.LOGS_THAT_BURN).addTag(WabTags.Blocks.GINKGO_LOGS);
        // Only the unstripped ginkgo log counts as a naturally generated overworld log.
        tag(BlockTags.OVERWORLD_NATURAL_LOGS).add(
            WabBlocks.GINKGO_LOG.get()
        );
        tag(BlockTags.PLANKS).add(
            WabBlocks.GINKGO_PLANKS.get()
        );
        tag(BlockTags.WOODEN_FENCES).add(
            WabBlocks.GINKGO_FENCE.get()
        );
        tag(BlockTags.FENCE_GATES).add(
            WabBlocks.GINKGO_FENCE_GATE.get()
        );
        tag(BlockTags.WOODEN_STAIRS).add(
            WabBlocks.GINKGO_STAIRS.get()
        );
        tag(BlockTags.WOODEN_SLABS).add(
            WabBlocks.GINKGO_SLAB.get()
        );
        tag(BlockTags.WOODEN_DOORS).add(
            WabBlocks.GINKGO_DOOR.get()
        );
        tag(BlockTags.WOODEN_TRAPDOORS).add(
            WabBlocks.GINKGO_TRAPDOOR.get()
        );
        tag(BlockTags.WOODEN_PRESSURE_PLATES).add(
            WabBlocks.GINKGO_PRESSURE_PLATE.get()
        );
        tag(BlockTags.WOODEN_BUTTONS).add(
            WabBlocks.GINKGO_BUTTON.get()
        );
        // Each sign shape goes to its matching vanilla tag: standing, wall, ceiling hanging and
        // wall hanging.
        tag(BlockTags.STANDING_SIGNS).add(
            WabBlocks.GINKGO_SIGN.get()
        );
        tag(BlockTags.WALL_SIGNS).add(
            WabBlocks.GINKGO_WALL_SIGN.get()
        );
        tag(BlockTags.CEILING_HANGING_SIGNS).add(
            WabBlocks.GINKGO_HANGING_SIGN.get()
        );
        tag(BlockTags.WALL_HANGING_SIGNS).add(
            WabBlocks.GINKGO_WALL_HANGING_SIGN.get()
        );

        tag(Tags.Blocks.SKULLS).addTag(WabTags.Blocks.ANCIENT_SKULL);
        tag(BlockTags.SLABS).add(
            WabBlocks.STRAW_SLAB.get()
        );
        tag(BlockTags.STAIRS).add(
            WabBlocks.STRAW_STAIRS.get()
        );

        // The hoe tag speeds up mining for the straw set, both ginkgo leaves and both olden moss
        // blocks. The shovel, axe and pickaxe tags below each cover a separate small group.
        tag(BlockTags.MINEABLE_WITH_HOE).add(
            WabBlocks.STRAW_BLOCK.get(),
            WabBlocks.STRAW_STAIRS.get(),
            WabBlocks.STRAW_SLAB.get(),
            WabBlocks.AMBER_GINKGO_LEAVES.get(),
            WabBlocks.VERDANT_GINKGO_LEAVES.get(),
            WabBlocks.OLDEN_MOSS.get(),
            WabBlocks.OLDEN_MOSS_CARPET.get()
        );
        tag(BlockTags.MINEABLE_WITH_SHOVEL).add(
            WabBlocks.SUSPICIOUS_RED_SAND.get()
        );
        tag(BlockTags.MINEABLE_WITH_AXE).add(
            WabBlocks.PALEO_TABLE.get()
        );
        // Referencing PETRIFIED_LOGS makes all four petrified log and wood blocks
        // pickaxe-mineable. The ginkgo log set appears in no tool tag in this method.
        tag(BlockTags.MINEABLE_WITH_PICKAXE).addTag(WabTags.Blocks.PETRIFIED_LOGS);
    }
}
