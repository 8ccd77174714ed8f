/*
 * Sets up a neutral status effect and, when the effect starts on an Eater, sends that Eater's
 * entity id to the players tracking it.
 */
package net.fendarix.wab.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.network.client.EaterAlphaPacket;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class Alpha extends MobEffect {

    public Alpha() {
        super(MobEffectCategory.NEUTRAL, 0xF40000);
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        if (entity instanceof Eater) {
            // Players who start tracking the Eater later get no packet from this call.
            PacketDistributor.sendToPlayersTrackingEntity(entity, new EaterAlphaPacket(entity.getId(), true));
        }
    }
}
