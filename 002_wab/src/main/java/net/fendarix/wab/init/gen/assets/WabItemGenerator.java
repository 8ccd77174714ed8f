/*
 * Builds the mod's item model files during data generation through NeoForge's ItemModelProvider.
 * registerModels sends each registered holder through one of a few helper shapes: flat
 * "item/generated" sprites, "item/handheld" tools, models that inherit a block model, the vanilla
 * spawn-egg template, inventory models built from fence and button templates, and hang gliders
 * that switch to a "_hanging" model through a predicate override. Every model file is named after
 * the holder's registry path. Texture and parent locations are derived from that same path with an
 * "item/" or "block/" prefix, unless an explicit location is passed in.
 */
package net.fendarix.wab.init.gen.assets;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.deferred.DeferredCollection;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.item.HangGlider;

public class WabItemGenerator extends ItemModelProvider {
    public WabItemGenerator(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The modid given here sets the namespace the generated model files are written under; the
        // holders only supply the file names.
        super(output, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // The chisel gets the handheld parent so it is held at a tool's angle instead of as a flat
        // sprite.
        tool(WabItems.CHISEL);

        basicItem(WabItems.QUICK_SAND_BUCKET);
        basicItem(WabItems.QUICK_RED_SAND_BUCKET);
        basicItem(WabItems.EATER_TOOTH);
        // A block holder can go through basicItem because that method only needs the registry
        // path, so this block's icon is read from item/crusher_spike and not from its block
        // textures.
        basicItem(WabBlocks.CRUSHER_SPIKE);
        basicItem(WabItems.GLIDER_FEATHER);

        basicItem(WabItems.SURFER_ARMOR);

        basicItem(WabItems.RAIDER_HORN);
        basicItem(WabItems.FEARSOME_HORN);
        basicItem(WabItems.SHRIEKING_HORN);
        basicItem(WabItems.SPECTRAL_HORN);

        basicItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE);

        basicItem(WabItems.FROZEN_ANCIENT_MEAT);
        basicItem(WabItems.RAW_ANCIENT_MEAT);
        basicItem(WabItems.COOKED_ANCIENT_MEAT);
        basicItem(WabItems.TOXLACANTH);
        basicItem(WabItems.COOKED_TOXLACANTH);
        basicItem(WabItems.TOXLACANTH_BUCKET);

        basicItem(WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE);
        basicItem(WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE);

        basicItem(WabItems.JAW_POTTERY_SHERD);
        basicItem(WabItems.SPIKE_POTTERY_SHERD);
        basicItem(WabItems.STROLL_POTTERY_SHERD);
        basicItem(WabItems.BEAK_POTTERY_SHERD);
        basicItem(WabItems.FALL_POTTERY_SHERD);
        basicItem(WabItems.FOSSIL_POTTERY_SHERD);
        basicItem(WabItems.TIDE_POTTERY_SHERD);
        basicItem(WabItems.HORNS_POTTERY_SHERD);
        basicItem(WabItems.LOOT_POTTERY_SHERD);
        basicItem(WabItems.STEAL_POTTERY_SHERD);

        spawnEgg(WabItems.EATER_SPAWN_EGG);
        spawnEgg(WabItems.WALKER_SPAWN_EGG);
        spawnEgg(WabItems.CRUSHER_SPAWN_EGG);
        spawnEgg(WabItems.GLIDER_SPAWN_EGG);
        spawnEgg(WabItems.SOARER_SPAWN_EGG);
        spawnEgg(WabItems.SURFER_SPAWN_EGG);
        spawnEgg(WabItems.CHARGER_SPAWN_EGG);
        spawnEgg(WabItems.RAIDER_SPAWN_EGG);
        spawnEgg(WabItems.PALEONTOLOGIST_SPAWN_EGG);
        spawnEgg(WabItems.TAMER_SPAWN_EGG);
        spawnEgg(WabItems.TOXLACANTH_SPAWN_EGG);
        spawnEgg(WabItems.SNATCHER_SPAWN_EGG);

        // Egg and nest blocks get a flat inventory sprite from item/<name> rather than a copy of
        // their placed block model.
        basicItem(WabBlocks.EATER_EGG);
        basicItem(WabBlocks.WALKER_EGG);
        basicItem(WabBlocks.CRUSHER_EGG);
        basicItem(WabBlocks.GLIDER_EGG);
        basicItem(WabBlocks.SOARER_EGG);
        basicItem(WabBlocks.SURFER_EGG);
        basicItem(WabBlocks.CHARGER_EGG);
        basicItem(WabBlocks.RAIDER_EGG);
        basicItem(WabBlocks.SNATCHER_EGG);
        basicItem(WabBlocks.NEST);
        block(WabBlocks.PALEO_TABLE);
        // The parent is the "_0" block model rather than block/<name>, so the item shows that
        // model.
        block(WabBlocks.SUSPICIOUS_RED_SAND, blockResource("suspicious_red_sand_0"));
        block(WabBlocks.SUSPICIOUS_ICE, blockResource("suspicious_ice_0"));
        block(WabBlocks.FROZEN_STRAW_BLOCK);
        block(WabBlocks.STRAW_BLOCK);
        block(WabBlocks.STRAW_STAIRS);
        block(WabBlocks.STRAW_SLAB);

        basicItem(WabItems.BONES_BANNER_PATTERN);
        basicItem(WabItems.DINO_BANNER_PATTERN);

        basicItem(WabItems.RAFFLESIA_SEEDS);
        block(WabBlocks.RAFFLESIA);
        basicItem(WabItems.SUNDEW_SEEDS);
        // Still a flat sprite, but its texture is taken from the block texture folder instead of
        // item/.
        basicItem(WabBlocks.SUNDEW, blockResource("sundew"));
        basicItem(WabItems.BELLFLOWER_SEEDS);
        basicItem(WabBlocks.BELLFLOWER, blockResource("bellflower"));
        basicItem(WabBlocks.MOONFLOWER);
        // Uses the top-part texture, so the icon shows the upper segment of the plant.
        basicItem(WabBlocks.EQUISETUM, blockResource("equisetum_top"));
        basicItem(WabItems.EQUISETUM_SEEDS);

        basicItem(WabItems.AMBER_GINKGO_SEEDS);
        basicItem(WabItems.VERDANT_GINKGO_SEEDS);
        basicBlockItem(WabBlocks.AMBER_GINKGO_SAPLING);
        basicBlockItem(WabBlocks.VERDANT_GINKGO_SAPLING);
        block(WabBlocks.OLDEN_MOSS_CARPET);
        block(WabBlocks.OLDEN_MOSS);
        block(WabBlocks.AMBER_GINKGO_LEAVES);
        block(WabBlocks.VERDANT_GINKGO_LEAVES);
        block(WabBlocks.GINKGO_LOG);
        block(WabBlocks.STRIPPED_GINKGO_LOG);
        block(WabBlocks.GINKGO_WOOD);
        block(WabBlocks.STRIPPED_GINKGO_WOOD);
        block(WabBlocks.GINKGO_PLANKS);
        block(WabBlocks.GINKGO_STAIRS);
        block(WabBlocks.GINKGO_SLAB);
        // fenceInventory writes a separate "ginkgo_fence_inventory" model textured with the ginkgo
        // planks, and the fence item then inherits from it instead of from a block model named
        // after the fence.
        parent(WabBlocks.GINKGO_FENCE, fenceInventory("ginkgo_fence_inventory", blockResource("ginkgo_planks")));
        block(WabBlocks.GINKGO_FENCE_GATE);
        basicItem(WabBlocks.GINKGO_DOOR);
        // The trapdoor item inherits the bottom-state block model.
        block(WabBlocks.GINKGO_TRAPDOOR, blockResource("ginkgo_trapdoor_bottom"));
        block(WabBlocks.GINKGO_PRESSURE_PLATE);
        parent(WabBlocks.GINKGO_BUTTON, buttonInventory("ginkgo_button_inventory", blockResource("ginkgo_planks")));
        basicItem(WabItems.GINKGO_SIGN);
        basicItem(WabItems.GINKGO_HANGING_SIGN);
        basicItem(WabItems.GINKGO_BOAT);
        basicItem(WabItems.GINKGO_CHEST_BOAT);
        block(WabBlocks.PETRIFIED_LOG);
        block(WabBlocks.STRIPPED_PETRIFIED_LOG);
        block(WabBlocks.PETRIFIED_WOOD);
        block(WabBlocks.STRIPPED_PETRIFIED_WOOD);

        block(WabBlocks.SNIFFER_SKULL);
        block(WabBlocks.EATER_SKULL);
        block(WabBlocks.WALKER_SKULL);
        block(WabBlocks.CRUSHER_SKULL);
        block(WabBlocks.GLIDER_SKULL);
        block(WabBlocks.SOARER_SKULL);
        block(WabBlocks.SURFER_SKULL);
        block(WabBlocks.CHARGER_SKULL);
        block(WabBlocks.RAIDER_SKULL);
        block(WabBlocks.SNATCHER_SKULL);

        // Every entry of the charger armor collection gets a flat sprite named after its own path.
        collection(WabItems.CHARGER_ARMOR, this::basicItem);

        hangGlider(WabItems.HANG_GLIDER);

        // Each colored glider gets the same override setup as the plain one, so each needs its own
        // "<path>_hanging" model.
        collection(WabItems.COLORED_HANG_GLIDER, this::hangGlider);

        basicItem(WabItems.NASTY_STEW);
    }

    /**
     * Derives the texture from the holder's path, e.g. a path of "eater_tooth" gives
     * WanAncientBeasts.resource("item/eater_tooth") as layer0.
     */
    public ItemModelBuilder basicItem(DeferredHolder<?, ?> item) {
        return basicItem(item, resource(item.getId().getPath()));
    }

    /**
     * Same flat model as basicItem, but the texture comes from block/<path>, which suits items
     * drawn with their block's texture such as saplings.
     */
    public ItemModelBuilder basicBlockItem(DeferredHolder<?, ?> item) {
        return basicItem(item, blockResource(item.getId().getPath()));
    }

    /**
     * Accepts any DeferredHolder, block or item, because only getId() is used; the model file is
     * named after the path and inherits minecraft:item/generated with a single layer0 texture.
     */
    public ItemModelBuilder basicItem(DeferredHolder<?, ?> item, ResourceLocation texture) {
        return withExistingParent(item.getId().getPath(), ResourceLocation.withDefaultNamespace("item/generated"))
                .texture("layer0", texture);
    }

    /**
     * Creates the builder for this path and makes it inherit from another builder's model, without
     * setting any textures of its own.
     */
    public ItemModelBuilder parent(DeferredHolder<?, ?> item, ItemModelBuilder model) {
        return getBuilder(item.getId().getPath()).parent(model);
    }

    public ItemModelBuilder tool(DeferredItem<?> item) {
        return tool(item, resource(item.getId().getPath()));
    }

    /**
     * Same shape as the flat item model but with the minecraft:item/handheld parent.
     */
    public ItemModelBuilder tool(DeferredItem<?> item, ResourceLocation texture) {
        return withExistingParent(item.getId().getPath(), ResourceLocation.withDefaultNamespace("item/handheld"))
                .texture("layer0", texture);
    }

    /**
     * No texture is set; the item inherits block/<path> in full, so the block model for that exact
     * path has to be found by the ExistingFileHelper.
     */
    public ItemModelBuilder block(DeferredBlock<?> block) {
        return block(block, WanAncientBeasts.resource("block/" + block.getId().getPath()));
    }

    /**
     * The explicit parent lets the item follow a block model whose name differs from the item's
     * path.
     */
    public ItemModelBuilder block(DeferredBlock<?> block, ResourceLocation parent) {
        return withExistingParent(block.getId().getPath(), parent);
    }

    /**
     * No texture is set, because the vanilla spawn-egg template already defines the model's
     * layers.
     */
    public ItemModelBuilder spawnEgg(DeferredItem<SpawnEggItem> egg) {
        return withExistingParent(egg.getId().getPath(),
                ResourceLocation.withDefaultNamespace("item/template_spawn_egg"));
    }

    /**
     * The base model is a flat sprite; the override swaps in "<path>_hanging" whenever the
     * "hanging" item property is 1.0 or higher. That model is referenced as an existing file, so
     * it must be present for the ExistingFileHelper rather than generated here.
     */
    public ItemModelBuilder hangGlider(DeferredHolder<Item, HangGlider> hangGlider) {
        return basicItem(hangGlider)
                .override()
                .predicate(WanAncientBeasts.resource("hanging"), 1.0F)
                .model(new ModelFile.ExistingModelFile(resource(hangGlider.getId().getPath() + "_hanging"),
                        existingFileHelper))
                .end();
    }

    /**
     * Applies one model helper to every holder the collection returns, so all its entries get the
     * same model shape.
     */
    public <T extends Item> void collection(DeferredCollection<Item, T> collection,
                                            Consumer<DeferredHolder<Item, T>> consumer) {
        for (DeferredHolder<Item, T> registry : collection.values()) {
            consumer.accept(registry);
        }
    }

    /**
     * Texture location in the item folder for a bare name.
     */
    private ResourceLocation resource(String name) {
        return WanAncientBeasts.resource("item/" + name);
    }

    /**
     * Location in the block folder, used for both block textures and block model parents.
     */
    private ResourceLocation blockResource(String name) {
        return WanAncientBeasts.resource("block/" + name);
    }
}
