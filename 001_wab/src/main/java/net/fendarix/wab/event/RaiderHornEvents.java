/*
 * Drives the horn effects once per tick from static lists kept on RaiderHorn. The server tick
 * advances the Fearsome server tracks and the Spectral and Shrieking booms, while the client tick
 * advances only the Fearsome client tracks. A boom stays in its list while isActive holds for its
 * owner's level, and it hits living entities in reach. A track stays until it is reached, then
 * fires the Fearsome horn's trackReached. Finished entries are gathered first and removed after
 * each loop, because removing from an ArrayList inside a for-each loop throws
 * ConcurrentModificationException.
 */
package net.fendarix.wab.event;

import java.util.ArrayList;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.item.RaiderHorn;

@Mod.EventBusSubscriber(modid = "wan_ancient_beasts")
public class RaiderHornEvents
{
    @SubscribeEvent
    public static void serverTick(TickEvent.ServerTickEvent event)
    {
        // Tick events fire in both a START and an END phase; acting only on END keeps each effect
        // to one step per tick.
        if (event.phase != TickEvent.Phase.END) return;

        //Fearsome
        trackTick(RaiderHorn.Fearsome.TRACKS);

        //Spectral
        {
            ArrayList<RaiderHorn.Boom> removeBooms = new ArrayList<>();

            for (RaiderHorn.Boom boom : RaiderHorn.Spectral.BOOMS)
            {
                Level level = boom.owner.m_9236_();

                if (boom.isActive(level.m_46467_()))
                {
                    boom.tick();

                    // Only entities inside maxBox are fetched, then hasReach filters them further,
                    // and the boom's owner is skipped so it is never hit by its own boom.
                    for (LivingEntity entity : level.m_45976_(LivingEntity.class, boom.maxBox()))
                    {
                        if (boom.hasReach(entity.m_20182_()) && entity != boom.owner)
                            ((RaiderHorn.Spectral)WabItems.SPECTRAL_HORN.get()).boomReach(entity);
                    }
                }
                else removeBooms.add(boom);
            }

            for (RaiderHorn.Boom removed : removeBooms)
            {
                RaiderHorn.Spectral.BOOMS.remove(removed);
            }

            removeBooms.clear();
        }

        //Shrieking
        {
            ArrayList<RaiderHorn.Boom> removeBooms = new ArrayList<>();

            for (RaiderHorn.Boom boom : RaiderHorn.Shrieking.BOOMS)
            {
                Level level = boom.owner.m_9236_();

                if (boom.isActive(level.m_46467_()))
                {
                    boom.tick();

                    // Unlike Spectral, the maxBox is passed through two more calls using the
                    // center's f_82480_ minus and plus 0.5, and the boom itself is handed to
                    // boomReach.
                    for (LivingEntity entity : level.m_45976_(LivingEntity.class, boom.maxBox().m_165887_(boom.center.f_82480_-0.5).m_165893_(boom.center.f_82480_+0.5)))
                    {
                        if (boom.hasReach(entity.m_20182_()) && entity != boom.owner)
                            ((RaiderHorn.Shrieking)WabItems.SHRIEKING_HORN.get()).boomReach(entity, boom);
                    }
                }
                else removeBooms.add(boom);
            }

            for (RaiderHorn.Boom removed : removeBooms)
            {
                RaiderHorn.Shrieking.BOOMS.remove(removed);
            }
        }
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event)
    {
        if (event.phase != TickEvent.Phase.END) return;

        trackTick(RaiderHorn.Fearsome.CLIENT_TRACKS);
    }

    private static void trackTick(ArrayList<RaiderHorn.Track> tracks)
    {
        ArrayList<RaiderHorn.Track> removeTracks = new ArrayList<>();

        for (RaiderHorn.Track track : tracks)
        {
            track.tick();

            // A reached track notifies the Fearsome horn item with its target and is queued for
            // removal; an unreached track keeps ticking on later calls.
            if (track.reached())
            {
                ((RaiderHorn.Fearsome) WabItems.FEARSOME_HORN.get()).trackReached(track.target);
                removeTracks.add(track);
            }
        }

        for (RaiderHorn.Track removed : removeTracks)
        {
            tracks.remove(removed);
        }
    }
}
