/*
 * Client-only registration for the mod's visuals, run through mod-bus lifecycle and renderer
 * events. Client setup fills the sherd-to-pattern map and registers the wood type, item model
 * predicates, cutout render layers, skull and entity renderers. Separate handlers register menu
 * screens, model layer definitions, sign and ice block entity renderers, the shoulder-snatcher
 * layer on player renderers, and a key mapping. The layer definitions registered here are keyed by
 * the same location objects and name methods that renderers later bake from, so the two sides must
 * stay in step.
 */
package net.fendarix.wab.event.setup;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.block.gui.PaleoTableScreen;
import net.fendarix.wab.block.render.AncientSkullRenderer;
import net.fendarix.wab.block.render.SuspiciousIceRenderer;
import net.fendarix.wab.block.render.model.AncientSkullModel;
import net.fendarix.wab.entity.WabBoatEntity;
import net.fendarix.wab.entity.inventory.SnatcherBackpackScreen;
import net.fendarix.wab.entity.inventory.SnatcherInventoryScreen;
import net.fendarix.wab.entity.inventory.SoarerInventoryScreen;
import net.fendarix.wab.entity.inventory.WalkerInventoryScreen;
import net.fendarix.wab.entity.render.EntityRenderer;
import net.fendarix.wab.entity.render.TamerRenderer;
import net.fendarix.wab.entity.render.WabBoatRenderer;
import net.fendarix.wab.entity.render.layer.SnatcherCollarLayer;
import net.fendarix.wab.entity.render.layer.SnatcherItemLayer;
import net.fendarix.wab.entity.render.layer.SnatcherOnBackLayer;
import net.fendarix.wab.entity.render.model.ChargerModel;
import net.fendarix.wab.entity.render.model.CrusherModel;
import net.fendarix.wab.entity.render.model.EaterModel;
import net.fendarix.wab.entity.render.model.RaiderModel;
import net.fendarix.wab.entity.render.model.SnatcherModel;
import net.fendarix.wab.entity.render.model.SnatcherShoulderModel;
import net.fendarix.wab.entity.render.model.SoarerModel;
import net.fendarix.wab.entity.render.model.SurferModel;
import net.fendarix.wab.entity.render.model.WabEntityModel;
import net.fendarix.wab.entity.render.model.WalkerModel;
import net.fendarix.wab.event.Keybindings;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabMenus;
import net.fendarix.wab.init.world.WabPotPatterns;
import net.fendarix.wab.item.HangGlider;

/**
 * The Dist.CLIENT filter keeps this class from being loaded on a dedicated server, where none of
 * these client renderer classes exist.
 */
@EventBusSubscriber(modid = "wan_ancient_beasts", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Logs a fixed line at client setup, which only confirms that this handler ran.
        WanAncientBeasts.LOGGER.info("Hello World from Wan's Ancient Beasts Client Side");

        // Maps each sherd item to its pot pattern key, one entry per sherd, ten in all; a sherd
        // left out of this map has no pattern entry to resolve.
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.JAW_POTTERY_SHERD.get(), WabPotPatterns.JAW.getKey());
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.SPIKE_POTTERY_SHERD.get(), WabPotPatterns.SPIKE.getKey());
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.STROLL_POTTERY_SHERD.get(), WabPotPatterns.STROLL.getKey());
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.BEAK_POTTERY_SHERD.get(), WabPotPatterns.BEAK.getKey());
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.FALL_POTTERY_SHERD.get(), WabPotPatterns.FALL.getKey());
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.FOSSIL_POTTERY_SHERD.get(), WabPotPatterns.FOSSIL.getKey());
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.TIDE_POTTERY_SHERD.get(), WabPotPatterns.TIDE.getKey());
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.HORNS_POTTERY_SHERD.get(), WabPotPatterns.HORNS.getKey());
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.LOOT_POTTERY_SHERD.get(), WabPotPatterns.LOOT.getKey());
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.STEAL_POTTERY_SHERD.get(), WabPotPatterns.STEAL.getKey());

        // Registers sign and hanging sign materials for the ginkgo wood type in the vanilla sheet
        // tables, which the sign renderers registered in registerRenders look up by wood type.
        Sheets.addWoodType(WabBlocks.GINKGO_WOOD_TYPE);

        // Gives the reinforced shield a "blocking" model predicate that item model overrides can
        // switch on. The lambda returns 1.0 only when an entity is present, is using an item, and
        // that item is this exact stack, compared by reference. It returns 0.0 for a shield drawn
        // in a GUI slot, where the entity is null, and for one held in the main hand while the
        // off-hand item is in use.
        ItemProperties.register(WabItems.REINFORCED_SHIELD.get(),
                WanAncientBeasts.resource("blocking"),
                (pStack, pLevel, pEntity, pSeed) -> pEntity != null && pEntity.isUsingItem() && pEntity.getUseItem() == pStack
                        ? 1.0F
                        : 0.0F
        );

        // The plain glider and each dyed glider in the colour map each get their own "hanging"
        // predicate, because item properties are registered per item.
        registerHangGlider(WabItems.HANG_GLIDER.get());
        WabItems.COLORED_HANG_GLIDER.forEach((dye, hangGlider) -> registerHangGlider(hangGlider));

        // Cutout renders fully transparent texels as holes; under the default solid layer the gaps
        // in these flower, crop, sapling, leaf, door and trapdoor textures would show as opaque.
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.RAFFLESIA.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.RAFFLESIA_CROP.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.SUNDEW.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.SUNDEW_CROP.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.BELLFLOWER.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.BELLFLOWER_CROP.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.MOONFLOWER.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.EQUISETUM.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.EQUISETUM_CROP.get(), RenderType.cutout());

        ItemBlockRenderTypes.setRenderLayer(WabBlocks.AMBER_GINKGO_SAPLING.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.VERDANT_GINKGO_SAPLING.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.AMBER_GINKGO_CROP.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.VERDANT_GINKGO_CROP.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.AMBER_GINKGO_LEAVES.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.VERDANT_GINKGO_LEAVES.get(), RenderType.cutout());

        ItemBlockRenderTypes.setRenderLayer(WabBlocks.GINKGO_DOOR.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(WabBlocks.GINKGO_TRAPDOOR.get(), RenderType.cutout());

        // Each of the ten skull block entity types gets its own renderer, all built from
        // AncientSkullModel through the same factory.
        BlockEntityRenderers.register(WabBlocks.Entities.SNIFFER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.register(WabBlocks.Entities.EATER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.register(WabBlocks.Entities.WALKER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.register(WabBlocks.Entities.CRUSHER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.register(WabBlocks.Entities.GLIDER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.register(WabBlocks.Entities.SOARER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.register(WabBlocks.Entities.CHARGER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.register(WabBlocks.Entities.SURFER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.register(WabBlocks.Entities.RAIDER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.register(WabBlocks.Entities.SNATCHER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));

        // The factory takes the model supplier and a float; the createWithOverlay variant is used
        // for a subset of the beasts. The glider, paleontologist and toxlacanth have no dedicated
        // model class and use the generic WabEntityModel, keyed by a name string.
        EntityRenderers.register(WabEntities.EATER.get(), EntityRenderer.create(EaterModel::new, 0.4F));
        EntityRenderers.register(WabEntities.WALKER.get(), EntityRenderer.createWithOverlay(WalkerModel::new, 0.4F));
        EntityRenderers.register(WabEntities.CRUSHER.get(), EntityRenderer.create(CrusherModel::new, 0.6F));
        EntityRenderers.register(WabEntities.GLIDER.get(), EntityRenderer.create(() -> new WabEntityModel<>("glider"), 0.6F));
        EntityRenderers.register(WabEntities.SOARER.get(), EntityRenderer.create(SoarerModel::new, 0.6F));
        EntityRenderers.register(WabEntities.SURFER.get(), EntityRenderer.createWithOverlay(SurferModel::new, 0.6F));
        EntityRenderers.register(WabEntities.CHARGER.get(), EntityRenderer.createWithOverlay(ChargerModel::new, 0.5F));
        EntityRenderers.register(WabEntities.RAIDER.get(), EntityRenderer.createWithOverlay(RaiderModel::new, 0.6F));
        EntityRenderers.register(WabEntities.SNATCHER.get(), EntityRenderer.create(SnatcherModel::new, 0.8F));
        EntityRenderers.register(WabEntities.PALEONTOLOGIST.get(), EntityRenderer.create(() -> new WabEntityModel<>("paleontologist"), 1.0F));
        EntityRenderers.register(WabEntities.TOXLACANTH.get(), EntityRenderer.create(() -> new WabEntityModel<>("toxlacanth"), 0.8F));

        // The tamer uses its own renderer class rather than the shared factory.
        EntityRenderers.register(WabEntities.TAMER.get(), TamerRenderer::new);

        // This snatcher renderer is built with the overlay variant and adds the item and collar
        // layers as extra layer constructors after the shadow value.
        EntityRenderers.register(WabEntities.SNATCHER.get(), EntityRenderer.createWithOverlay(SnatcherModel::new, 0.8F, SnatcherItemLayer::new, SnatcherCollarLayer::new));

        // One renderer class serves both ginkgo boats, and the boolean selects the chest variant.
        EntityRenderers.register(WabEntities.GINKGO_BOAT.get(), context -> new WabBoatRenderer(context, false));
        EntityRenderers.register(WabEntities.GINKGO_CHEST_BOAT.get(), context -> new WabBoatRenderer(context, true));

    }

    /**
     * Binds each menu type to the constructor of its screen, so a menu of that type opened from
     * the server is shown with that screen on the client.
     */
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(WabMenus.WALKER_INVENTORY.get(), WalkerInventoryScreen::new);
        event.register(WabMenus.SOARER_INVENTORY.get(), SoarerInventoryScreen::new);
        event.register(WabMenus.SNATCHER_INVENTORY.get(), SnatcherInventoryScreen::new);
        event.register(WabMenus.SNATCHER_BACKPACK.get(), SnatcherBackpackScreen::new);
        event.register(WabMenus.PALEO_TABLE.get(), PaleoTableScreen::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The boat layers are named through WabBoatRenderer's name methods for the GINKGO type, so
        // the renderer can bake the vanilla boat and chest boat geometry under matching names.
        event.registerLayerDefinition(SnatcherShoulderModel.LAYER_LOCATION, SnatcherShoulderModel::createBodyLayer);
        //boats
        event.registerLayerDefinition(WabBoatRenderer.createBoatModelName(WabBoatEntity.Type.GINKGO), BoatModel::createBodyModel);
        event.registerLayerDefinition(WabBoatRenderer.createChestBoatModelName(WabBoatEntity.Type.GINKGO), ChestBoatModel::createBodyModel);
    }

    @SubscribeEvent
    public static void registerRenders(EntityRenderersEvent.RegisterRenderers event) {
        // Uses the vanilla sign and hanging sign renderers; they depend on the ginkgo materials
        // added by Sheets.addWoodType during client setup.
        event.registerBlockEntityRenderer(WabBlocks.Entities.SIGN.get(), SignRenderer::new);
        event.registerBlockEntityRenderer(WabBlocks.Entities.HANGING_SIGN.get(), HangingSignRenderer::new);
        event.registerBlockEntityRenderer(WabBlocks.Entities.SUSPICIOUS_ICE.get(), SuspiciousIceRenderer::new);
    }

    /**
     * A model layer location under the mod namespace, with the "main" layer, which registerLayers
     * fills with the illager body geometry.
     */
    public static final ModelLayerLocation TAMER = new ModelLayerLocation(WanAncientBeasts.resource("tamer"), "main");

    /**
     * Handles the same layer definitions event as registerLayerDefinitions; both handlers run, so
     * an entry can go in either one.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(TAMER, IllagerModel::createBodyLayer);
    }

    /**
     * Every player model draws the snatcher its player carries on the shoulder.
     */
    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Runs once for each player skin model type reported by the event. Only skins whose
        // renderer is a PlayerRenderer get the layer, so any other renderer type is skipped.
        for (PlayerSkin.Model skin : event.getSkins()) {
            if (event.getSkin(skin) instanceof PlayerRenderer renderer) {
                // The layer gets the event's entity model set so it can bake its own model parts.
                renderer.addLayer(new SnatcherOnBackLayer<>(renderer, event.getEntityModels()));
            }
        }
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Registering the mapping makes the special-ability key show up in the controls screen,
        // where it can be rebound.
        event.register(Keybindings.SPECIAL_ABILITY);
    }

    /**
     * Uses the same rule as the shield's blocking predicate: 1.0 only while the holder is using
     * this exact stack, 0.0 otherwise, including when there is no entity. The result is published
     * under the "hanging" name for the given glider item.
     */
    private static void registerHangGlider(HangGlider hangGlider) {
        ItemProperties.register(hangGlider,
                WanAncientBeasts.resource("hanging"),
                (pStack, pLevel, pEntity, pSeed) -> pEntity != null && pEntity.isUsingItem() && pEntity.getUseItem() == pStack
                        ? 1.0F
                        : 0.0F
        );
    }

}
