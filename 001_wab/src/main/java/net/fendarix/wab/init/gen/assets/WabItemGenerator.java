/*
 * Generates item model files for the mod's items and block items under the "wan_ancient_beasts"
 * namespace. registerModels passes each registry entry to one helper: flat models on
 * item/generated, handheld tool models, spawn-egg template models, models that inherit a block
 * model, or hang-glider models with an extra override. Every helper names the model file with the
 * string m_135815_ derives from the entry's id. Textures and parents are built from that same
 * string, so the files they point to must exist under matching names.
 */
package net.fendarix.wab.init.gen.assets;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.item.HangGlider;

public class WabItemGenerator extends ItemModelProvider {

    public WabItemGenerator(PackOutput output, ExistingFileHelper existingFileHelper) {
        // This namespace decides where the models are written. The superclass keeps
        // existingFileHelper, and hangGlider later uses it to look up the "_hanging" models.
        super(output, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        this.tool(WabItems.CHISEL);
        this.basicItem(WabItems.QUICK_SAND_BUCKET);
        this.basicItem(WabItems.QUICK_RED_SAND_BUCKET);
        this.basicItem(WabItems.EATER_TOOTH);
        // This entry comes from WabBlocks, yet it goes through basicItem. Its item is therefore
        // drawn as a flat sprite from item/<name> and does not inherit a block model.
        this.basicItem(WabBlocks.CRUSHER_SPIKE);
        this.basicItem(WabItems.GLIDER_FEATHER);
        this.basicItem(WabItems.SURFER_ARMOR);
        this.basicItem(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE);
        this.basicItem(WabItems.FROZEN_ANCIENT_MEAT);
        this.basicItem(WabItems.RAW_ANCIENT_MEAT);
        this.basicItem(WabItems.COOKED_ANCIENT_MEAT);
        this.basicItem(WabItems.TOXLACANTH);
        this.basicItem(WabItems.COOKED_TOXLACANTH);
        this.basicItem(WabItems.TOXLACANTH_BUCKET);
        this.basicItem(WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE);
        this.basicItem(WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE);
        this.basicItem(WabItems.JAW_POTTERY_SHERD);
        this.basicItem(WabItems.SPIKE_POTTERY_SHERD);
        this.basicItem(WabItems.STROLL_POTTERY_SHERD);
        this.basicItem(WabItems.BEAK_POTTERY_SHERD);
        this.basicItem(WabItems.FALL_POTTERY_SHERD);
        this.basicItem(WabItems.FOSSIL_POTTERY_SHERD);
        this.basicItem(WabItems.TIDE_POTTERY_SHERD);

        this.spawnEgg(WabItems.EATER_SPAWN_EGG);
        this.spawnEgg(WabItems.WALKER_SPAWN_EGG);
        this.spawnEgg(WabItems.CRUSHER_SPAWN_EGG);
        this.spawnEgg(WabItems.GLIDER_SPAWN_EGG);
        this.spawnEgg(WabItems.SOARER_SPAWN_EGG);
        this.spawnEgg(WabItems.SURFER_SPAWN_EGG);
        this.spawnEgg(WabItems.PALEONTOLOGIST_SPAWN_EGG);
        this.spawnEgg(WabItems.TOXLACANTH_SPAWN_EGG);

        // The egg blocks and the nest also take flat sprites from item/<name>, not their block
        // models.
        this.basicItem(WabBlocks.EATER_EGG);
        this.basicItem(WabBlocks.WALKER_EGG);
        this.basicItem(WabBlocks.CRUSHER_EGG);
        this.basicItem(WabBlocks.GLIDER_EGG);
        this.basicItem(WabBlocks.SOARER_EGG);
        this.basicItem(WabBlocks.SURFER_EGG);

        this.basicItem(WabBlocks.NEST);

        // These two name their parent explicitly: the block model whose name ends in "_0". Without
        // that, the default would be block/<name>.
        this.block(WabBlocks.SUSPICIOUS_RED_SAND, blockResource("suspicious_red_sand_0"));
        this.block(WabBlocks.SUSPICIOUS_ICE, blockResource("suspicious_ice_0"));
        // From here on, each block item inherits block/<name>, so every one of these needs a block
        // model at that path.
        this.block(WabBlocks.FROZEN_STRAW_BLOCK);
        this.block(WabBlocks.STRAW_BLOCK);
        this.block(WabBlocks.STRAW_STAIRS);
        this.block(WabBlocks.STRAW_SLAB);
        this.block(WabBlocks.SNIFFER_SKULL);
        this.block(WabBlocks.EATER_SKULL);
        this.block(WabBlocks.WALKER_SKULL);
        this.block(WabBlocks.CRUSHER_SKULL);
        this.block(WabBlocks.GLIDER_SKULL);
        this.block(WabBlocks.SOARER_SKULL);
        this.block(WabBlocks.SURFER_SKULL);
        this.block(WabBlocks.CHARGER_SKULL);
        this.block(WabBlocks.RAIDER_SKULL);

        // Every glider, the plain one included, gets the same two-model setup from hangGlider.
        this.hangGlider(WabItems.HANG_GLIDER);
        this.hangGlider(WabItems.WHITE_HANG_GLIDER);
        this.hangGlider(WabItems.LIGHT_GRAY_HANG_GLIDER);
        this.hangGlider(WabItems.GRAY_HANG_GLIDER);
        this.hangGlider(WabItems.BLACK_HANG_GLIDER);
        this.hangGlider(WabItems.BROWN_HANG_GLIDER);
        this.hangGlider(WabItems.RED_HANG_GLIDER);
        this.hangGlider(WabItems.ORANGE_HANG_GLIDER);
        this.hangGlider(WabItems.YELLOW_HANG_GLIDER);
        this.hangGlider(WabItems.LIME_HANG_GLIDER);
        this.hangGlider(WabItems.GREEN_HANG_GLIDER);
        this.hangGlider(WabItems.LIGHT_BLUE_HANG_GLIDER);
        this.hangGlider(WabItems.CYAN_HANG_GLIDER);
        this.hangGlider(WabItems.BLUE_HANG_GLIDER);
        this.hangGlider(WabItems.PURPLE_HANG_GLIDER);
        this.hangGlider(WabItems.MAGENTA_HANG_GLIDER);
        this.hangGlider(WabItems.PINK_HANG_GLIDER);
    }

    // REGION UTILS

    public ItemModelBuilder basicItem(RegistryObject<?> item) {
        // The texture path comes from the entry's own name. For a name n, the texture is
        // resource("item/n"), the same string that names the model.
        return this.basicItem(item, resource(item.getId().m_135815_()));
    }

    public ItemModelBuilder basicItem(RegistryObject<?> item, ResourceLocation texture) {
        // The parent is item/generated in the default namespace, and the texture goes on layer0.
        // This is how most flat inventory sprites are defined.
        return this.withExistingParent(item.getId().m_135815_(), ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0", texture);
    }

    public ItemModelBuilder tool(RegistryObject<?> item) {
        return this.tool(item, resource(item.getId().m_135815_()));
    }

    public ItemModelBuilder tool(RegistryObject<?> item, ResourceLocation texture) {
        // This differs from basicItem only in its parent, item/handheld, which is used here just
        // for the chisel.
        return this.withExistingParent(item.getId().m_135815_(), ResourceLocation.withDefaultNamespace("item/handheld")).texture("layer0", texture);
    }

    public ItemModelBuilder block(RegistryObject<? extends Block> block) {
        // By default the parent is the block model of the same name, block/<name>.
        return this.block(block, WanAncientBeasts.resource("block/" + block.getId().m_135815_()));
    }

    public ItemModelBuilder block(RegistryObject<? extends Block> block, ResourceLocation parent) {
        // No texture is set here, so the item model takes everything from the parent it is given.
        return this.withExistingParent(block.getId().m_135815_(), parent);
    }

    public ItemModelBuilder spawnEgg(RegistryObject<ForgeSpawnEggItem> egg) {
        // No texture layer is added. The model relies wholly on the template_spawn_egg parent.
        return this.withExistingParent(egg.getId().m_135815_(), ResourceLocation.withDefaultNamespace("item/template_spawn_egg"));
    }

    public ItemModelBuilder hangGlider(RegistryObject<HangGlider> hangGlider) {
        // Starts from the flat basicItem model and adds one override. When the "hanging" property
        // reaches 1.0, the item switches to item/<name>_hanging, given as an existing model file
        // checked through existingFileHelper. end() returns to the base builder, so the caller
        // gets back the main model.
        return this.basicItem(hangGlider).override().predicate(WanAncientBeasts.resource("hanging"), 1.0F)
                .model(new ModelFile.ExistingModelFile(this.resource(hangGlider.getId().m_135815_() + "_hanging"), this.existingFileHelper)).end();
    }

    private ResourceLocation resource(String name) {
        // Both prefix helpers resolve through WanAncientBeasts.resource. They add only "item/" or
        // "block/".
        return WanAncientBeasts.resource("item/" + name);
    }

    private ResourceLocation blockResource(String name) {
        return WanAncientBeasts.resource("block/" + name);
    }
}
