/*
 * Sets up client-only rendering and input on the mod event bus. During client setup it queues
 * PacketHandler registration, fills WabPotPatterns.ITEM_TO_POT_TEXTURE with sherd-to-pattern-key
 * pairs, adds held-item properties to the shield and the hang gliders, and binds renderers to
 * block entity and entity types. A second handler registers the special ability key mapping. Both
 * handlers are static and are found through the class annotation, so no instance is created.
 */
package net.fendarix.wab.event.setup;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.block.render.AncientSkullRenderer;
import net.fendarix.wab.block.render.model.AncientSkullModel;
import net.fendarix.wab.entity.render.EntityRenderer;
import net.fendarix.wab.entity.render.model.CrusherModel;
import net.fendarix.wab.entity.render.model.EaterModel;
import net.fendarix.wab.entity.render.model.SoarerModel;
import net.fendarix.wab.entity.render.model.SurferModel;
import net.fendarix.wab.entity.render.model.WabEntityModel;
import net.fendarix.wab.entity.render.model.WalkerModel;
import net.fendarix.wab.event.Keybindings;
import net.fendarix.wab.init.data.WabPotPatterns;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.item.HangGlider;
import net.fendarix.wab.network.PacketHandler;

/**
 * Dist.CLIENT keeps this subscriber from being registered on dedicated servers, and Bus.MOD routes
 * lifecycle events such as FMLClientSetupEvent and RegisterKeyMappingsEvent to it.
 */
@Mod.EventBusSubscriber(modid = "wan_ancient_beasts", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        WanAncientBeasts.LOGGER.info("Hello World from Wan's Ancient Beasts Client Side");

        // Client setup runs in parallel with other mods, so enqueueWork defers
        // PacketHandler.register to the main thread instead of running it on the setup worker.
        event.enqueueWork(PacketHandler::register);

        // Pairs the seven sherd items with their WabPotPatterns keys. Because the map is a plain
        // HashMap, putting the same item twice keeps only the later key.
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.JAW_POTTERY_SHERD.get(), WabPotPatterns.JAW_KEY);
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.SPIKE_POTTERY_SHERD.get(), WabPotPatterns.SPIKE_KEY);
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.STROLL_POTTERY_SHERD.get(), WabPotPatterns.STROLL_KEY);
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.BEAK_POTTERY_SHERD.get(), WabPotPatterns.BEAK_KEY);
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.FALL_POTTERY_SHERD.get(), WabPotPatterns.FALL_KEY);
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.FOSSIL_POTTERY_SHERD.get(), WabPotPatterns.FOSSIL_KEY);
        WabPotPatterns.ITEM_TO_POT_TEXTURE.put(WabItems.TIDE_POTTERY_SHERD.get(), WabPotPatterns.TIDE_KEY);

        // "blocking" reads 1.0 only when there is a holder, m_6117_() is true for it, and
        // m_21211_() returns this exact stack instance (compared with ==, not by contents); a null
        // entity gives 0.0.
        ItemProperties.register(WabItems.REINFORCED_SHIELD.get(), WanAncientBeasts.resource("blocking"), (stack, world, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);

        // All seventeen glider colours share one predicate through registerHangGlider, so a new
        // colour needs one more call here.
        registerHangGlider(WabItems.HANG_GLIDER);
        registerHangGlider(WabItems.WHITE_HANG_GLIDER);
        registerHangGlider(WabItems.LIGHT_GRAY_HANG_GLIDER);
        registerHangGlider(WabItems.GRAY_HANG_GLIDER);
        registerHangGlider(WabItems.BLACK_HANG_GLIDER);
        registerHangGlider(WabItems.BROWN_HANG_GLIDER);
        registerHangGlider(WabItems.RED_HANG_GLIDER);
        registerHangGlider(WabItems.ORANGE_HANG_GLIDER);
        registerHangGlider(WabItems.YELLOW_HANG_GLIDER);
        registerHangGlider(WabItems.LIME_HANG_GLIDER);
        registerHangGlider(WabItems.GREEN_HANG_GLIDER);
        registerHangGlider(WabItems.LIGHT_BLUE_HANG_GLIDER);
        registerHangGlider(WabItems.CYAN_HANG_GLIDER);
        registerHangGlider(WabItems.BLUE_HANG_GLIDER);
        registerHangGlider(WabItems.PURPLE_HANG_GLIDER);
        registerHangGlider(WabItems.MAGENTA_HANG_GLIDER);
        registerHangGlider(WabItems.PINK_HANG_GLIDER);

        // Each skull type gets its own renderer factory, all built on the same AncientSkullModel
        // constructor; a skull type left out here gets no renderer from this method.
        BlockEntityRenderers.m_173590_(WabBlocks.Entities.SNIFFER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));

        BlockEntityRenderers.m_173590_(WabBlocks.Entities.EATER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.m_173590_(WabBlocks.Entities.WALKER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.m_173590_(WabBlocks.Entities.CRUSHER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.m_173590_(WabBlocks.Entities.GLIDER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.m_173590_(WabBlocks.Entities.SOARER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.m_173590_(WabBlocks.Entities.CHARGER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.m_173590_(WabBlocks.Entities.SURFER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));
        BlockEntityRenderers.m_173590_(WabBlocks.Entities.RAIDER_SKULL.get(), AncientSkullRenderer.create(AncientSkullModel::new));

        // Each entity type is paired with a model supplier and a float for EntityRenderer.create.
        // Types without a dedicated model class, such as the glider, use WabEntityModel built from
        // a name string.
        EntityRenderers.m_174036_(WabEntities.EATER.get(), EntityRenderer.create(EaterModel::new, 0.4F));
        EntityRenderers.m_174036_(WabEntities.WALKER.get(), EntityRenderer.create(WalkerModel::new, 0.4F));
        EntityRenderers.m_174036_(WabEntities.CRUSHER.get(), EntityRenderer.create(CrusherModel::new, 0.6F));
        EntityRenderers.m_174036_(WabEntities.GLIDER.get(), EntityRenderer.create(() -> new WabEntityModel<>("glider"), 0.6F));
        EntityRenderers.m_174036_(WabEntities.SOARER.get(), EntityRenderer.create(SoarerModel::new, 0.6F));
        EntityRenderers.m_174036_(WabEntities.SURFER.get(), EntityRenderer.create(SurferModel::new, 0.6F));

        EntityRenderers.m_174036_(WabEntities.PALEONTOLOGIST.get(), EntityRenderer.create(() -> new WabEntityModel<>("paleontologist"), 1.0F));
        EntityRenderers.m_174036_(WabEntities.TOXLACANTH.get(), EntityRenderer.create(() -> new WabEntityModel<>("toxlacanth"), 0.8F));
    }

    /**
     * Key mappings are added through this mod-bus event rather than in onClientSetup; only
     * Keybindings.SPECIAL_ABILITY is registered.
     */
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event){
        event.register(Keybindings.SPECIAL_ABILITY);
    }

    /**
     * Gives one glider item the "hanging" property with the shield's rule: 1.0 only while a
     * non-null holder reports m_6117_() and m_21211_() is this same stack, else 0.0.
     */
    private static void registerHangGlider(RegistryObject<HangGlider> hangGlider){
        ItemProperties.register(hangGlider.get(), WanAncientBeasts.resource("hanging"), (stack, world, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
    }
}
