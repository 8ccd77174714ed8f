/*
 * Advances the raider horn effects once per tick. Fearsome tracks are kept in two lists, one
 * ticked on the server and one on the client. Spectral and Shrieking booms are ticked only on the
 * server. An active boom applies its horn's reach effect to every living entity within reach
 * except its owner. Expired booms and reached tracks are gathered during iteration and removed
 * afterwards, because removing from an ArrayList while a for-each loop runs over it throws
 * ConcurrentModificationException.
 */
package net.fendarix.wab.event;

import java.util.ArrayList;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.item.RaiderHorn;

@EventBusSubscriber(modid = "wan_ancient_beasts")
public class RaiderHornEvents {

    @SubscribeEvent
    public static void serverTick(ServerTickEvent.Pre event) {
        trackTick(RaiderHorn.Fearsome.TRACKS);
        ArrayList<RaiderHorn.Boom> removeBooms = new ArrayList<>();
        for (RaiderHorn.Boom boom : RaiderHorn.Spectral.BOOMS) {
            Level level = boom.owner.level();
            // Whether a boom is still active is checked against the game time of its owner's
            // level.
            if (boom.isActive(level.getGameTime())) {
                boom.tick();
                // maxBox gives a coarse box for the entity query, and hasReach then filters each
                // entity by its exact position.
                for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, boom.maxBox())) {
                    if (boom.hasReach(living.position()) && living != boom.owner)
                        WabItems.SPECTRAL_HORN.get().boomReach(living);
                }
            } else {
                removeBooms.add(boom);
            }
        }
        for (RaiderHorn.Boom removeBoom : removeBooms)
            RaiderHorn.Spectral.BOOMS.remove(removeBoom);
        // The removal list is reused for the Shrieking pass, so it is emptied first.
        removeBooms.clear();
        for (RaiderHorn.Boom boom : RaiderHorn.Shrieking.BOOMS) {
            Level level = boom.owner.level();
            if (boom.isActive(level.getGameTime())) {
                boom.tick();
                // Shrieking booms only search a one-block layer around the boom center, so a
                // center at y 64 searches from 63.5 to 64.5. Their reach call also receives the
                // boom itself.
                for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, boom.maxBox().setMinY(boom.center.y - 0.5).setMaxY(boom.center.y + 0.5))) {
                    if (boom.hasReach(living.position()) && living != boom.owner)
                        WabItems.SHRIEKING_HORN.get().boomReach(living, boom);
                }
            } else {
                removeBooms.add(boom);
            }
        }
        for (RaiderHorn.Boom removeBoom : removeBooms)
            RaiderHorn.Shrieking.BOOMS.remove(removeBoom);
    }

    @SubscribeEvent
    public static void clientTick(ClientTickEvent.Pre event) {
        trackTick(RaiderHorn.Fearsome.CLIENT_TRACKS);
    }

    private static void trackTick(ArrayList<RaiderHorn.Track> tracks) {
        ArrayList<RaiderHorn.Track> removeTracks = new ArrayList<>();
        for (RaiderHorn.Track track : tracks) {
            // Each track is ticked before it is checked. A track that has reached its target calls
            // trackReached on that target once and is then queued for removal.
            track.tick();
            if (track.reached()) {
                WabItems.FEARSOME_HORN.get().trackReached(track.target);
                removeTracks.add(track);
            }
        }
        for (RaiderHorn.Track removeTrack : removeTracks)
            tracks.remove(removeTrack);
    }
}
