package net.fendarix.wab;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the Forge event bus, and only on the client, where player rendering happens.
 */
@Mod.EventBusSubscriber(modid = "wan_ancient_beasts", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class Test {

    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Pre event) {
        // Fails with a ClassCastException if the rendered entity is not an AbstractClientPlayer.
        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntity();
        event.getPoseStack();

        // Only react when the player holds this item in the main hand
        if (player.m_21205_().m_150930_(Items.f_42388_)) {
            // Raise both arms
            PlayerModel<AbstractClientPlayer> playerModel = (PlayerModel<AbstractClientPlayer>) event.getRenderer().m_7200_();
            // Model rotations are in radians: -45 degrees gives about -0.785.
            playerModel.f_102811_.f_104203_ = (float) Math.toRadians(-45);
            playerModel.f_102812_.f_104203_ = (float) Math.toRadians(-45);
        }
    }

}
