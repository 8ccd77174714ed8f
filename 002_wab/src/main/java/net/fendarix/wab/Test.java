/*
 * Before each client-side player render, tilts both model arms upward whenever the main-hand item
 * is a diamond sword.
 */
package net.fendarix.wab;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "wan_ancient_beasts", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class Test {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        // The event's entity is cast to the client player type that the player model is
        // parameterised with.
        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntity();
        event.getPoseStack();

        // Only react when the player holds this item in the main hand
        if (player.getMainHandItem().is(Items.DIAMOND_SWORD)) {
            // Raise both arms
            PlayerModel<AbstractClientPlayer> playerModel = (PlayerModel<AbstractClientPlayer>) event.getRenderer().getModel();
            // xRot is in radians, so -45 degrees becomes about -0.785 before the float cast.
            playerModel.rightArm.xRot = (float) Math.toRadians(-45);
            playerModel.leftArm.xRot = (float) Math.toRadians(-45);
        }
    }

}
