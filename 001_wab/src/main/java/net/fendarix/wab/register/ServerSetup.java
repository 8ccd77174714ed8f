/*
 * On dedicated servers only, hooks mod setup to register the network packet handling for that
 * side.
 */
package net.fendarix.wab.register;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.fendarix.wab.network.PacketHandler;

@Mod.EventBusSubscriber(modid = "wan_ancient_beasts", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.DEDICATED_SERVER)
public class ServerSetup {

    @SubscribeEvent
    public static void serverSetup(FMLDedicatedServerSetupEvent event) {
        // enqueueWork defers the call until after parallel setup, running it on the main thread
        // rather than on a setup worker thread.
        event.enqueueWork(PacketHandler::registerDedicatedServer);
    }
}
