/*
 * Registers the mod's custom network payloads when NeoForge fires RegisterPayloadHandlersEvent.
 * Each registration pairs a payload type with its stream codec and a handler, and the method used
 * sets the direction. GliderPartyingPacket travels both ways, three packets go only to clients,
 * and five go only to the server.
 */
package net.fendarix.wab.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.fendarix.wab.network.bidirection.GliderPartyingPacket;
import net.fendarix.wab.network.client.EaterAlphaPacket;
import net.fendarix.wab.network.client.InitSoarerPacket;
import net.fendarix.wab.network.client.RaiderHornPacket;
import net.fendarix.wab.network.server.OpenSnatcherBackpackPacket;
import net.fendarix.wab.network.server.SitBeastPacket;
import net.fendarix.wab.network.server.SnatcherBarrelSyncPacket;
import net.fendarix.wab.network.server.ThrowSnatcherPacket;
import net.fendarix.wab.network.server.VehicleAbilityPacket;

/**
 * bus = MOD is needed because RegisterPayloadHandlersEvent is posted on the mod event bus. A
 * subscriber on the game bus would never receive it.
 */
@EventBusSubscriber(modid = "wan_ancient_beasts", bus = EventBusSubscriber.Bus.MOD)
public class PacketHandler {

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        // Every payload below shares this registrar and its version string. For the bidirectional
        // glider packet, DirectionalPayloadHandler sends client arrivals to handleClient and
        // server arrivals to handleServer.
        final PayloadRegistrar registrar = event.registrar("1.4.3");

        // bidirection
        registrar.playBidirectional(
                GliderPartyingPacket.TYPE,
                GliderPartyingPacket.CODEC,
                new DirectionalPayloadHandler<>(
                        (data, ctx) -> data.handleClient(ctx),
                        (data, ctx) -> data.handleServer(ctx)
                )
        );

        // client
        registrar.playToClient(
                EaterAlphaPacket.TYPE,
                EaterAlphaPacket.CODEC,
                EaterAlphaPacket::handle
        );
        // Each playToClient handler runs only for payloads arriving on the client, here
        // InitSoarerPacket.
        registrar.playToClient(
                InitSoarerPacket.TYPE,
                InitSoarerPacket.CODEC,
                InitSoarerPacket::handle
        );
        registrar.playToClient(
                RaiderHornPacket.TYPE,
                RaiderHornPacket.CODEC,
                RaiderHornPacket::handle
        );

        // server
        registrar.playToServer(
                VehicleAbilityPacket.TYPE,
                VehicleAbilityPacket.CODEC,
                VehicleAbilityPacket::handle
        );
        // From here on, playToServer handlers run on the server for payloads a client sends,
        // starting with ThrowSnatcherPacket.
        registrar.playToServer(
                ThrowSnatcherPacket.TYPE,
                ThrowSnatcherPacket.CODEC,
                ThrowSnatcherPacket::handle
        );
        registrar.playToServer(
                OpenSnatcherBackpackPacket.TYPE,
                OpenSnatcherBackpackPacket.CODEC,
                OpenSnatcherBackpackPacket::handle
        );
        registrar.playToServer(
                SnatcherBarrelSyncPacket.TYPE,
                SnatcherBarrelSyncPacket.CODEC,
                SnatcherBarrelSyncPacket::handle
        );
        // SitBeastPacket is the last server-bound registration. Any new payload needs its own
        // registration in this method with a matching direction.
        registrar.playToServer(
                SitBeastPacket.TYPE,
                SitBeastPacket.CODEC,
                SitBeastPacket::handle
        );
    }
}
