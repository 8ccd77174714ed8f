package net.fendarix.wab.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.fendarix.wab.network.server.OpenSnatcherBackpackPacket;

/**
 * Al abrir el inventario fuera del modo con objetos infinitos y con el snatcher en el hombro,
 * se cancela el inventario y se pide al servidor abrir la mochila del snatcher
 * mediante {@link OpenSnatcherBackpackPacket}.
 */
@EventBusSubscriber(modid = "wan_ancient_beasts", value = Dist.CLIENT)
public class SnatcherBackpackKey {

    @SubscribeEvent
    public static void apertura(ScreenEvent.Opening event) {
        // Only the player inventory screen is intercepted. Every other screen opens as normal.
        if (!(event.getNewScreen() instanceof InventoryScreen)) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        // Creative mode is skipped here, because SnatcherCreativePanel shows the barrel in that
        // case.
        if (minecraft.player == null || minecraft.gameMode == null || minecraft.gameMode.hasInfiniteItems()) {
            return;
        }
		/*
		 * Solo se cancela el inventario si hay mochila en el hombro:
		 * sin ella, el inventario nativo sigue funcionando.
		 */
        if (!OpenSnatcherBackpackPacket.hasBackpack(minecraft.player)) {
            return;
        }
        // Canceling stops the vanilla inventory from opening. The server is then asked to open the
        // backpack.
        event.setCanceled(true);
        PacketDistributor.sendToServer(new OpenSnatcherBackpackPacket());
    }
}
