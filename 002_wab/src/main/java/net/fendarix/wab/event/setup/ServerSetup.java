/*
 * Logs a greeting once the dedicated server setup event fires and does no other work.
 */
package net.fendarix.wab.event.setup;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.fendarix.wab.WanAncientBeasts;

/**
 * The Dist value keeps this subscriber from loading on a client.
 */
@EventBusSubscriber(modid = "wan_ancient_beasts", bus = EventBusSubscriber.Bus.MOD, value = Dist.DEDICATED_SERVER)
public class ServerSetup {
    @SubscribeEvent
    public static void onServerSetup(FMLDedicatedServerSetupEvent event) {
        WanAncientBeasts.LOGGER.info("Hello World from Wan's Ancient Beasts Server Side");
    }
}
