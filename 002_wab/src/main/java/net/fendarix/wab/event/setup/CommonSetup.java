/*
 * Wires the mod's creatures into the game's loading events on the mod event bus. Spawn placement
 * registration gives each creature a placement type, a heightmap and a spawn check; most land
 * creatures share the ground-block check defined here, and the others use checks on their own
 * classes. Attribute registration gives each creature its default attribute set. A block entity
 * event lets a modded sand block carry the brushable block entity. The raid enum proxy holds the
 * constructor data for an extra raider kind.
 */
package net.fendarix.wab.event.setup;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Charger;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.entity.Glider;
import net.fendarix.wab.entity.Paleontologist;
import net.fendarix.wab.entity.Raider;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.Surfer;
import net.fendarix.wab.entity.Tamer;
import net.fendarix.wab.entity.Toxlacanth;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;

/**
 * Because this subscriber targets the mod bus, its static handlers receive loading-time events
 * rather than in-game ones.
 */
@EventBusSubscriber(modid = "wan_ancient_beasts", bus = EventBusSubscriber.Bus.MOD)
public class CommonSetup {
    /**
     * Constructor arguments for an added Raid.RaiderType constant: a supplier for the tamer entity
     * type and one spawn count per wave slot. With these eight entries, the tamer spawns zero
     * times in the first two slots, once in the third, none in the fourth, once in the fifth and
     * sixth, and twice in the last two.
     */
    public static final EnumProxy<Raid.RaiderType> RAIDER_TYPE_TAMER = new EnumProxy<>(Raid.RaiderType.class, WabEntities.TAMER,
            new int[]{0, 0, 1, 0, 1, 1, 2, 2});

    /**
     * Allows a spawn only when the block directly beneath the position is in the
     * animals-spawnable-on block tag. The entity type, spawn reason and random source are ignored,
     * and no light or space check is made here. For example, a creature above grass, which the
     * vanilla tag includes, passes, while one above bare stone fails.
     */
    public static boolean checkAncientAnimalSpawnRules(EntityType<? extends Mob> mob, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.getBlockState(pPos.below()).is(BlockTags.ANIMALS_SPAWNABLE_ON);
    }

    /**
     * Only writes a greeting to the log; no setup work happens here.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        WanAncientBeasts.LOGGER.info("Hello World from Wan's Ancient Beasts Common Side");
    }

    /**
     * Each registration pairs an entity type with where it may stand, the heightmap that picks the
     * spawn height, and the predicate to run. Operation.OR combines the predicate with any one
     * already registered for that type, so passing either check allows the spawn. The snatcher
     * gets attributes below but no placement here.
     */
    @SubscribeEvent
    public static void spawnPlacement(RegisterSpawnPlacementsEvent event) {
        event.register(WabEntities.EATER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CommonSetup::checkAncientAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(WabEntities.WALKER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CommonSetup::checkAncientAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(WabEntities.CRUSHER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CommonSetup::checkAncientAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(WabEntities.GLIDER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CommonSetup::checkAncientAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(WabEntities.SOARER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CommonSetup::checkAncientAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        // The surfer and the toxlacanth are placed in water and use their own spawn checks instead
        // of the ground-block rule.
        event.register(WabEntities.SURFER.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Surfer::checkSpawn, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(WabEntities.CHARGER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CommonSetup::checkAncientAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(WabEntities.RAIDER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CommonSetup::checkAncientAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(WabEntities.PALEONTOLOGIST.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,Paleontologist::checkSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(WabEntities.TAMER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,Tamer::checkSpawnRules, RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(WabEntities.TOXLACANTH.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,Toxlacanth::canSpawn, RegisterSpawnPlacementsEvent.Operation.OR);
    }

    /**
     * Every creature type, including the snatcher, gets its attribute builder built once here. All
     * entities of a type then share the resulting defaults.
     */
    @SubscribeEvent
    public static void entityAttributes(EntityAttributeCreationEvent event) {
        event.put(WabEntities.EATER.get(), Eater.getDefaultAttributes().build());
        event.put(WabEntities.WALKER.get(), Walker.getDefaultAttributes().build());
        event.put(WabEntities.CRUSHER.get(), Crusher.getDefaultAttributes().build());
        event.put(WabEntities.GLIDER.get(), Glider.getDefaultAttributes().build());
        event.put(WabEntities.SOARER.get(), Soarer.getDefaultAttributes().build());
        event.put(WabEntities.SURFER.get(), Surfer.getDefaultAttributes().build());
        event.put(WabEntities.CHARGER.get(), Charger.getDefaultAttributes().build());
        event.put(WabEntities.RAIDER.get(), Raider.getDefaultAttributes().build());
        event.put(WabEntities.PALEONTOLOGIST.get(), Paleontologist.getDefaultAttributes().build());
        event.put(WabEntities.TAMER.get(), Tamer.getDefaultAttributes().build());
        event.put(WabEntities.TOXLACANTH.get(), Toxlacanth.getDefaultAttributes().build());
        event.put(WabEntities.SNATCHER.get(), Snatcher.getDefaultAttributes().build());
    }

    /**
     * Overload of spawnPlacement, told apart by its event type. Adding suspicious red sand to the
     * valid blocks of the brushable block entity type lets that block hold the brushable entity
     * that brushing works on.
     */
    @SubscribeEvent
    public static void spawnPlacement(BlockEntityTypeAddBlocksEvent event) {
        event.modify(BlockEntityType.BRUSHABLE_BLOCK, new Block[]{WabBlocks.SUSPICIOUS_RED_SAND.get()});
    }
}
