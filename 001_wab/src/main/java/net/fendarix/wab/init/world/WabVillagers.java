/*
 * Registers the paleo point of interest and the paleontologist profession that works at it, using
 * two DeferredRegisters. PALEO_POI's supplier reads WabBlocks.PALEO_TABLE, so the block registry
 * must be filled before POI types are built. Each table state takes one villager ticket, with a
 * valid range of 1. The profession's predicates look up PALEO_POI whenever they are evaluated.
 */
package net.fendarix.wab.init.world;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.block.PaleoTableBlock;

public class WabVillagers {

    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, "wan_ancient_beasts");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "wan_ancient_beasts");

    // every block state of the paleo table counts as the workstation
    public static final RegistryObject<PoiType> PALEO_POI = POI_TYPES.register("paleo", () -> new PoiType(ImmutableSet.copyOf(((PaleoTableBlock) WabBlocks.PALEO_TABLE.get()).m_49965_().m_61056_()), 1, 1));
    /**
     * Both job-site predicates match only PALEO_POI, compared by identity. The empty sets mean the
     * profession has no requested items and no secondary POI blocks.
     */
    public static final RegistryObject<VillagerProfession> PALEONTOLOGIST = VILLAGER_PROFESSIONS.register("paleontologist", () -> new VillagerProfession("paleontologist", (holder) -> holder.get() == PALEO_POI.get(), (holder) -> holder.get() == PALEO_POI.get(), ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12565_));

}
