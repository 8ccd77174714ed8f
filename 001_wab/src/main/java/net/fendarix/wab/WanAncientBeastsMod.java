/*
 * Serves as the mod's entry point: its constructor wires everything onto the Forge and mod event
 * buses and the deferred registers. Two mod-bus callbacks then finish entity setup: setup
 * registers ground spawn rules for the three creatures, and entityAttributes supplies their
 * attribute sets. Both callbacks resolve entity types through ModEntities, which the constructor
 * registers.
 */
package net.fendarix.wab;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.register.ModBlocks;
import net.fendarix.wab.register.ModEffects;
import net.fendarix.wab.register.ModEntities;
import net.fendarix.wab.register.ModItems;
import net.fendarix.wab.register.ModSounds;

import software.bernie.geckolib.GeckoLib;

@Mod(WanAncientBeastsMod.MOD_ID)
public class WanAncientBeastsMod {
	public static final String MOD_ID = "wan_ancient_beasts";

	/**
	 * Assigned in the constructor and returned by getInstance.
	 */
	private static WanAncientBeastsMod instance;

	public WanAncientBeastsMod() {
		instance = this;

		GeckoLib.initialize();

		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.addListener(this::setup);
		modBus.addListener(this::entityAttributes);

		// Registering an instance subscribes EventListener's non-static handlers; its static
		// handlers are reached through the class's @Mod.EventBusSubscriber annotation.
		MinecraftForge.EVENT_BUS.register(new EventListener());

		// Each deferred register hooks onto the mod bus so its entries are created during
		// registration; the spawn and attribute callbacks depend on ModEntities being among them.
		ModItems.ITEMS.register(modBus);
		ModBlocks.BLOCKS.register(modBus);
		WanAncientBeastsTab.TABS.register(modBus);
		ModEntities.ENTITIES.register(modBus);
		ModEffects.EFFECTS.register(modBus);
		ModSounds.SOUNDS.register(modBus);
	}

	@Nonnull
	public static WanAncientBeastsMod getInstance(){
		return instance;
	}

	/**
	 * Builds an id in this mod's namespace; for example, resource("alpha") gives
	 * wan_ancient_beasts:alpha.
	 */
	public final ResourceLocation resource(String path){
		return new ResourceLocation(MOD_ID, path);
	}

	protected void setup(final FMLCommonSetupEvent event) {
		// Spawn placement registration is queued with enqueueWork so it runs on the main thread
		// after the parallel setup phase, not on the thread running this handler.
		event.enqueueWork(() -> {
			SpawnPlacements.m_21754_((EntityType) ModEntities.EATER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Eater::canSpawn);
			SpawnPlacements.m_21754_((EntityType) ModEntities.WALKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Walker::canSpawn);
			SpawnPlacements.m_21754_((EntityType) ModEntities.CRUSHER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Crusher::canSpawn);
		});
	}

	private void entityAttributes(EntityAttributeCreationEvent event) {
		// Each creature type gets the attribute set that m_22265_() builds from its
		// getDefaultAttributes() builder.
		event.put((EntityType) ModEntities.EATER.get(), Eater.getDefaultAttributes().m_22265_());
		event.put((EntityType) ModEntities.WALKER.get(), Walker.getDefaultAttributes().m_22265_());
		event.put((EntityType) ModEntities.CRUSHER.get(), Crusher.getDefaultAttributes().m_22265_());
	}
}
