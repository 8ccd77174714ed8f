/*
 * Defines the paleontologist villager profession and the point-of-interest type it works at, which
 * is built from the paleo table block. The profession's job-site checks refer to PALEO_POI, so
 * both registers must be on the mod event bus for the profession to find a work site.
 */
package net.fendarix.wab.init.world;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class WabVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, "wan_ancient_beasts");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(Registries.VILLAGER_PROFESSION, "wan_ancient_beasts");
    /**
     * Every possible state of the paleo table counts as this POI, so any orientation or property
     * value qualifies. The first 1 lets one villager claim each table, and the second 1 is the
     * valid range.
     */
    public static final DeferredHolder<PoiType, PoiType> PALEO_POI = POI_TYPES.register("paleo", () -> new PoiType(ImmutableSet.copyOf(WabBlocks.PALEO_TABLE.get().getStateDefinition().getPossibleStates()), 1, 1));
    /**
     * Both job-site predicates accept only PALEO_POI, for keeping a held site and for acquiring a
     * new one. The empty sets mean no requested items and no secondary POI blocks, and the
     * cartographer's work sound is reused.
     */
    public static final DeferredHolder<VillagerProfession, VillagerProfession> PALEONTOLOGIST = VILLAGER_PROFESSIONS.register("paleontologist", () -> new VillagerProfession("paleontologist", (holder)-> holder.is(PALEO_POI), (holder)-> holder.is(PALEO_POI), ImmutableSet.of(),ImmutableSet.of(), SoundEvents.VILLAGER_WORK_CARTOGRAPHER));
}
