/*
 * Runs once on the client during mod setup and wires up client-side presentation for content
 * registered elsewhere. The handler queues packet registration and merges five sherd-to-pattern
 * pairs into the decorated pot lookup through a mixin accessor. It then adds two model-override
 * properties keyed on item use and binds a renderer to each of the six mod entity types.
 * Everything here reads registered items and entity types, which Forge has filled by the time
 * client setup fires.
 */
package net.fendarix.wab.register;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.fendarix.wab.WanAncientBeastsMod;
import net.fendarix.wab.entity.model.CrusherModel;
import net.fendarix.wab.entity.model.EaterModel;
import net.fendarix.wab.entity.model.GliderModel;
import net.fendarix.wab.entity.model.SoarerModel;
import net.fendarix.wab.entity.model.ToxlacanthModel;
import net.fendarix.wab.entity.model.WalkerModel;
import net.fendarix.wab.entity.render.CrusherRenderer;
import net.fendarix.wab.entity.render.EaterRenderer;
import net.fendarix.wab.entity.render.GliderRenderer;
import net.fendarix.wab.entity.render.SoarerRenderer;
import net.fendarix.wab.entity.render.ToxlacanthRenderer;
import net.fendarix.wab.entity.render.WalkerRenderer;
import net.fendarix.wab.mixin.accessor.DecoratedPotPatternsAccessor;
import net.fendarix.wab.network.PacketHandler;

/**
 * Subscribes on the mod event bus only for the client distribution, so these renderer and
 * item-property calls never run on a dedicated server; the modid must match the namespace the
 * registers use.
 */
@Mod.EventBusSubscriber(modid = "wan_ancient_beasts", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        WanAncientBeastsMod.LOGGER.info("Hello World from Wan's Ancient Beasts Client Side");

        // enqueueWork defers PacketHandler.register to the main thread after the parallel setup
        // dispatch, instead of running it on the setup worker thread.
        event.enqueueWork(PacketHandler::register);

        Map<Item, ResourceKey<String>> itemToPattern = DecoratedPotPatternsAccessor.getItemToPotTexture();
        // The accessor's map is copied into a HashMap before editing, so every existing entry is
        // kept and the puts never touch the original map; the edited copy is swapped back in
        // below.
        Map<Item, ResourceKey<String>> mutableMap = new HashMap<>(itemToPattern);

        // Each put pairs a sherd item with its key from ModPatterns; if an item were already
        // present, its earlier pattern would be replaced rather than a second one added.
        mutableMap.put(ModItems.JAW_POTTERY_SHERD.get(), ModPatterns.JAW);
        mutableMap.put(ModItems.SPIKE_POTTERY_SHERD.get(), ModPatterns.SPIKE);
        mutableMap.put(ModItems.STROLL_POTTERY_SHERD.get(), ModPatterns.STROLL);
        mutableMap.put(ModItems.BEAK_POTTERY_SHERD.get(), ModPatterns.BEAK);
        mutableMap.put(ModItems.FALL_POTTERY_SHERD.get(), ModPatterns.FALL);

        DecoratedPotPatternsAccessor.setItemToPotTexture(mutableMap);

        // The lambda returns 1.0 only when a holder exists, its m_6117_() is true and m_21211_()
        // is this exact stack by reference, and 0.0 otherwise; a null entity short-circuits to 0.0
        // before any call. Model files can switch on the 'blocking' value.
        ItemProperties.register(ModItems.REINFORCED_SHIELD.get(), new ResourceLocation("blocking"), (stack, world, entity, seed) -> {
            if(entity != null && entity.m_6117_() && entity.m_21211_() == stack) return 1.0f;
            else return 0.0f;
        });

        // Same test as the shield, published under the 'hanging' name for the glider's model.
        ItemProperties.register(ModItems.HANG_GLIDER.get(), new ResourceLocation("hanging"), (stack, world, entity, seed) -> {
            if(entity != null && entity.m_6117_() && entity.m_21211_() == stack) return 1.0f;
            else return 0.0f;
        });

        // Each entity type gets a renderer factory from its renderer's create method, fed a
        // constructor reference for the matching model.
        EntityRenderers.m_174036_(ModEntities.EATER.get(), EaterRenderer.create(EaterModel::new));
        EntityRenderers.m_174036_(ModEntities.WALKER.get(), WalkerRenderer.create(WalkerModel::new));
        EntityRenderers.m_174036_(ModEntities.CRUSHER.get(), CrusherRenderer.create(CrusherModel::new));
        EntityRenderers.m_174036_(ModEntities.GLIDER.get(), GliderRenderer.create(GliderModel::new));
        EntityRenderers.m_174036_(ModEntities.SOARER.get(), SoarerRenderer.create(SoarerModel::new));
        EntityRenderers.m_174036_(ModEntities.TOXLACANTH.get(), ToxlacanthRenderer.create(ToxlacanthModel::new));
    }

}
