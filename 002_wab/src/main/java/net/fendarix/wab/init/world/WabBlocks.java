/*
 * Declares the mod's blocks as deferred entries: each field stores a holder and a supplier, and
 * the block registry runs the suppliers later, in the order the fields added them, so no block is
 * built while the class loads. Blocks that build on another block call get() on that holder only
 * inside their supplier, after the other block is registered; the stairs and every block entity
 * type do this. The two private helpers pair most blocks with an item in WabItems.ITEMS. Other
 * blocks point at WabItems or WabEntities holders that resolve later. Entities binds block entity
 * types to the sign, suspicious ice and skull blocks.
 */
package net.fendarix.wab.init.world;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PinkPetalsBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.block.AncientSkull;
import net.fendarix.wab.block.BeastEggBlock;
import net.fendarix.wab.block.BellflowerCrop;
import net.fendarix.wab.block.CrusherSpike;
import net.fendarix.wab.block.EquisetumCrop;
import net.fendarix.wab.block.GinkgoCrop;
import net.fendarix.wab.block.Nest;
import net.fendarix.wab.block.OldenMossBlock;
import net.fendarix.wab.block.PaleoTableBlock;
import net.fendarix.wab.block.PetrifiedLog;
import net.fendarix.wab.block.QuickSand;
import net.fendarix.wab.block.Rafflesia;
import net.fendarix.wab.block.RafflesiaCrop;
import net.fendarix.wab.block.Sundew;
import net.fendarix.wab.block.SundewCrop;
import net.fendarix.wab.block.SuspiciousIce;
import net.fendarix.wab.block.WabSignBlock;
import net.fendarix.wab.block.entity.AncientSkullEntity;
import net.fendarix.wab.block.entity.SuspiciousIceEntity;
import net.fendarix.wab.block.entity.WabSignEntity;
import net.fendarix.wab.entity.Charger;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.entity.Glider;
import net.fendarix.wab.entity.Raider;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.Surfer;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.data.WabTreeGrower;
import net.fendarix.wab.item.AncientSkullItem;

/**
 * Every block registered through registerBlock also gets a BlockItem of the same name in
 * WabItems.ITEMS; crops, signs and quicksand use register alone, their items live in WabItems.
 * BLOCKS must stay the first field, and the block entity types are in the nested Entities.
 */
public class WabBlocks {

    /**
     * Static fields are initialised top to bottom and every field below calls register on this
     * one, so placing it lower would leave it null when they run and the class would fail to load.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("wan_ancient_beasts");

    /**
     * The sign textures are looked up under this name's namespace. Doors, trapdoors, buttons and
     * pressure plates share its block set type, and with it the wooden sounds.
     */
    public static final WoodType GINKGO_WOOD_TYPE = WoodType.register(new WoodType("wan_ancient_beasts:ginkgo",
            BlockSetType.register(new BlockSetType("wan_ancient_beasts:ginkgo"))));

    /**
     * Each egg takes its WabEntities holder rather than the entity type, and its own shape
     * constant from BeastEggBlock; no strength or sound is set, so those stay at the
     * BlockBehaviour.Properties defaults.
     */
    public static final DeferredBlock<BeastEggBlock<Eater>> EATER_EGG = registerBlock("eater_egg",
            () -> new BeastEggBlock<>(WabEntities.EATER, BeastEggBlock.EATER_EGG_SHAPE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_RED)));
    /**
     * The walker, crusher and glider eggs are the only eggs with a map colour other than red.
     */
    public static final DeferredBlock<BeastEggBlock<Walker>> WALKER_EGG = registerBlock("walker_egg",
            () -> new BeastEggBlock<>(WabEntities.WALKER, BeastEggBlock.WALKER_EGG_SHAPE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_BLUE)));
    public static final DeferredBlock<BeastEggBlock<Crusher>> CRUSHER_EGG = registerBlock("crusher_egg",
            () -> new BeastEggBlock<>(WabEntities.CRUSHER, BeastEggBlock.CRUSHER_EGG_SHAPE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_YELLOW)));
    public static final DeferredBlock<BeastEggBlock<Glider>> GLIDER_EGG = registerBlock("glider_egg",
            () -> new BeastEggBlock<>(WabEntities.GLIDER, BeastEggBlock.GLIDER_EGG_SHAPE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_LIGHT_GREEN)));
    /**
     * From here on every egg reuses COLOR_RED, as the eater egg does; only the entity holder and
     * the shape change.
     */
    public static final DeferredBlock<BeastEggBlock<Soarer>> SOARER_EGG = registerBlock("soarer_egg",
            () -> new BeastEggBlock<>(WabEntities.SOARER, BeastEggBlock.SOARER_EGG_SHAPE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_RED)));
    public static final DeferredBlock<BeastEggBlock<Surfer>> SURFER_EGG = registerBlock("surfer_egg",
            () -> new BeastEggBlock<>(WabEntities.SURFER, BeastEggBlock.SURFER_EGG_SHAPE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_RED)));
    public static final DeferredBlock<BeastEggBlock<Charger>> CHARGER_EGG = registerBlock("charger_egg",
            () -> new BeastEggBlock<>(WabEntities.CHARGER, BeastEggBlock.CHARGER_EGG_SHAPE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_RED)));
    public static final DeferredBlock<BeastEggBlock<Raider>> RAIDER_EGG = registerBlock("raider_egg",
            () -> new BeastEggBlock<>(WabEntities.RAIDER, BeastEggBlock.RAIDER_EGG_SHAPE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_RED)));
    public static final DeferredBlock<BeastEggBlock<Snatcher>> SNATCHER_EGG = registerBlock("snatcher_egg",
            () -> new BeastEggBlock<>(WabEntities.SNATCHER, BeastEggBlock.SNATCHER_EGG_SHAPE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_RED)));

    /**
     * strength(0.6F) sets both hardness and blast resistance to 0.6, the value the straw blocks
     * below also use, and PushReaction.DESTROY makes a piston break the nest instead of moving it.
     */
    public static final DeferredBlock<Nest> NEST = registerBlock("nest",
            () -> new Nest(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_BROWN)
                    .instrument(NoteBlockInstrument.BASS)
                    .strength(0.6F)
                    .sound(SoundType.MANGROVE_ROOTS)
                    .pushReaction(PushReaction.DESTROY)));

    /**
     * Brushing it to the end leaves plain red sand behind, with the vanilla sand brushing sounds;
     * like the nest, it breaks when a piston pushes it.
     */
    public static final DeferredBlock<BrushableBlock> SUSPICIOUS_RED_SAND = registerBlock("suspicious_red_sand",
            () -> new BrushableBlock(Blocks.RED_SAND, SoundEvents.BRUSH_SAND, SoundEvents.BRUSH_SAND_COMPLETED, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_ORANGE)
                    .instrument(NoteBlockInstrument.SNARE)
                    .strength(0.25F)
                    .sound(SoundType.SUSPICIOUS_SAND)
                    .pushReaction(PushReaction.DESTROY)));

    /**
     * Built like the red sand, but through its own class: packed ice is the first argument, and
     * the glass hit and break sounds come after the properties. Its block entity type,
     * Entities.SUSPICIOUS_ICE, accepts only this block.
     */
    public static final DeferredBlock<SuspiciousIce> SUSPICIOUS_ICE = registerBlock("suspicious_ice",
            () -> new SuspiciousIce(Blocks.PACKED_ICE, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.ICE)
                    .instrument(NoteBlockInstrument.SNARE)
                    .strength(0.25F)
                    .sound(SoundType.GLASS)
                    .pushReaction(PushReaction.DESTROY), SoundEvents.GLASS_HIT, SoundEvents.GLASS_BREAK));

    /**
     * Keeps straw's 0.6 strength but takes ice's map colour, a snare note and glass sounds; unlike
     * the straw block it has no ignitedByLava, so nearby lava does not set it alight.
     */
    public static final DeferredBlock<Block> FROZEN_STRAW_BLOCK = registerBlock("frozen_straw_block",
            () -> new Block(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.ICE)
                    .instrument(NoteBlockInstrument.SNARE)
                    .strength(0.6F)
                    .sound(SoundType.GLASS)));

    /**
     * ignitedByLava lets nearby lava set it on fire.
     */
    public static final DeferredBlock<Block> STRAW_BLOCK = registerBlock("straw_block",
            () -> new Block(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_BROWN)
                    .instrument(NoteBlockInstrument.BASS)
                    .strength(0.6F)
                    .sound(SoundType.MANGROVE_ROOTS)
                    .ignitedByLava()));

    /**
     * The slab repeats the straw block's properties by hand rather than copying them, so an edit
     * to STRAW_BLOCK has to be made here as well; the stairs below copy instead.
     */
    public static final DeferredBlock<SlabBlock> STRAW_SLAB = registerBlock("straw_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_BROWN)
                    .instrument(NoteBlockInstrument.BASS)
                    .strength(0.6F)
                    .sound(SoundType.MANGROVE_ROOTS)
                    .ignitedByLava()));

    /**
     * STRAW_BLOCK.get() is read inside the supplier, so it runs at registration, after the straw
     * block was registered, because it was added to BLOCKS earlier. Calling get() outside the
     * supplier, at class load, would fail. The stairs take the straw block's default state and
     * copy its properties, so later changes to the straw block carry over.
     */
    public static final DeferredBlock<StairBlock> STRAW_STAIRS = registerBlock("straw_stairs",
            () -> new StairBlock(STRAW_BLOCK.get().defaultBlockState(),
                    BlockBehaviour.Properties.ofFullCopy(STRAW_BLOCK.get())));

    /**
     * Hardness and resistance 1.5 with bone block sounds; noOcclusion keeps the spike from hiding
     * the faces of the blocks next to it, so those faces still render.
     */
    public static final DeferredBlock<CrusherSpike> CRUSHER_SPIKE = registerBlock("crusher_spike",
            () -> new CrusherSpike(BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.BONE_BLOCK).noOcclusion()));
    /**
     * ofFullCopy takes over every crafting table property, hardness, sound and map colour
     * included.
     */
    public static final DeferredBlock<PaleoTableBlock> PALEO_TABLE = registerBlock("paleo_table",
            () -> new PaleoTableBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CRAFTING_TABLE)));

    /**
     * The colour fills the screen while the camera is inside the quicksand (QuickSandOverlay), so
     * it is ARGB: the sand colours at full alpha. The bucket is read through its supplier only
     * when the block is picked up.
     */
    public static final DeferredBlock<QuickSand> QUICK_SAND = BLOCKS.register("quick_sand",
            () -> new QuickSand(WabItems.QUICK_SAND_BUCKET, 0xFFDBD3A0, BlockBehaviour.Properties.ofFullCopy(Blocks.POWDER_SNOW)
                    .mapColor(MapColor.SAND).sound(SoundType.SAND)));
    /**
     * Same as QUICK_SAND except for the red sand bucket, the orange map colour and its own overlay
     * colour. In both, whatever the overrides leave alone, such as hardness, comes from powder
     * snow.
     */
    public static final DeferredBlock<QuickSand> QUICK_RED_SAND = BLOCKS.register("quick_red_sand",
            () -> new QuickSand(WabItems.QUICK_RED_SAND_BUCKET, 0xFFA95821, BlockBehaviour.Properties.ofFullCopy(Blocks.POWDER_SNOW)
                    .mapColor(MapColor.COLOR_ORANGE).sound(SoundType.SAND)));

    /**
     * Each plant is what its crop turns into at full age; the crops themselves have no item, the
     * seeds in WabItems place them.
     */
    public static final DeferredBlock<Rafflesia> RAFFLESIA = registerBlock("rafflesia",
            () -> new Rafflesia(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak()
                    .sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY)));
    /**
     * Crops copy wheat, so they break at once, have no collision, are destroyed by pistons and
     * take random ticks to grow.
     */
    public static final DeferredBlock<RafflesiaCrop> RAFFLESIA_CROP = BLOCKS.register("rafflesia_crop",
            () -> new RafflesiaCrop(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));
    /**
     * Copies the poppy: no collision, instant breaking and a sideways offset per position.
     */
    public static final DeferredBlock<Sundew> SUNDEW = registerBlock("sundew",
            () -> new Sundew(BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    /**
     * Wheat has no offset, so offsetType XZ is added; it shifts the crop sideways by an amount
     * fixed by its block position, as the poppy-based sundew is shifted.
     */
    public static final DeferredBlock<SundewCrop> SUNDEW_CROP = BLOCKS.register("sundew_crop",
            () -> new SundewCrop(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).offsetType(BlockBehaviour.OffsetType.XZ)));
    /**
     * Suspicious stew made from this flower gives night vision; the 5.0 is that effect's length in
     * seconds.
     */
    public static final DeferredBlock<FlowerBlock> BELLFLOWER = registerBlock("bellflower",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0F, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    /**
     * Offset sideways like the sundew crop, on top of wheat's properties.
     */
    public static final DeferredBlock<BellflowerCrop> BELLFLOWER_CROP = BLOCKS.register("bellflower_crop",
            () -> new BellflowerCrop(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).offsetType(BlockBehaviour.OffsetType.XZ)));
    /**
     * PinkPetalsBlock lets one to four petals share a block space, each further placement adding
     * one, with the properties of pink petals.
     */
    public static final DeferredBlock<PinkPetalsBlock> MOONFLOWER = registerBlock("moonflower",
            () -> new PinkPetalsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.PINK_PETALS)));
    /**
     * A DoublePlantBlock fills two blocks, a lower and an upper half that break together; placing
     * the item sets both.
     */
    public static final DeferredBlock<DoublePlantBlock> EQUISETUM = registerBlock("equisetum",
            () -> new DoublePlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SUNFLOWER)));
    /**
     * Offset sideways like the sundew and bellflower crops.
     */
    public static final DeferredBlock<EquisetumCrop> EQUISETUM_CROP = BLOCKS.register("equisetum_crop",
            () -> new EquisetumCrop(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).offsetType(BlockBehaviour.OffsetType.XZ)));

    /**
     * Oak sapling properties give random ticks, so it grows on its own; WabTreeGrower.AMBER_GINKGO
     * decides what tree it grows into.
     */
    public static final DeferredBlock<SaplingBlock> AMBER_GINKGO_SAPLING = registerBlock("amber_ginkgo_sapling",
            () -> new SaplingBlock(WabTreeGrower.AMBER_GINKGO, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    /**
     * Same as the amber sapling apart from its tree grower.
     */
    public static final DeferredBlock<SaplingBlock> VERDANT_GINKGO_SAPLING = registerBlock("verdant_ginkgo_sapling",
            () -> new SaplingBlock(WabTreeGrower.VERDANT_GINKGO, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    /**
     * The seeds and the sapling are passed as suppliers, read only when the crop needs them.
     */
    public static final DeferredBlock<GinkgoCrop> AMBER_GINKGO_CROP = BLOCKS.register("amber_ginkgo_crop",
            () -> new GinkgoCrop(WabItems.AMBER_GINKGO_SEEDS, AMBER_GINKGO_SAPLING, BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));
    /**
     * Pairs the verdant seeds with the verdant sapling, as the amber crop pairs its own.
     */
    public static final DeferredBlock<GinkgoCrop> VERDANT_GINKGO_CROP = BLOCKS.register("verdant_ginkgo_crop",
            () -> new GinkgoCrop(WabItems.VERDANT_GINKGO_SEEDS, VERDANT_GINKGO_SAPLING, BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));

    /**
     * Copies the moss block, so it breaks quickly and uses moss sounds.
     */
    public static final DeferredBlock<OldenMossBlock> OLDEN_MOSS = registerBlock("olden_moss",
            () -> new OldenMossBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK)));
    /**
     * A carpet layer one sixteenth of a block high, with moss carpet's properties.
     */
    public static final DeferredBlock<CarpetBlock> OLDEN_MOSS_CARPET = registerBlock("olden_moss_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_CARPET)));

    /**
     * Oak leaves properties give random ticks and no occlusion; vanilla leaves decay by their
     * distance to any block in the logs tag, not to one particular log block.
     */
    public static final DeferredBlock<LeavesBlock> AMBER_GINKGO_LEAVES = registerBlock("amber_ginkgo_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    public static final DeferredBlock<LeavesBlock> VERDANT_GINKGO_LEAVES = registerBlock("verdant_ginkgo_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    /**
     * The ginkgo log and wood strip with an axe the way the petrified ones do, through PetrifiedLog.
     */
    public static final DeferredBlock<PetrifiedLog> GINKGO_LOG = registerBlock("ginkgo_log",
            () -> new PetrifiedLog(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    /**
     * A plain pillar block: it keeps the axis it was placed along and has no stripping of its own,
     * so stripping ends here.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_GINKGO_LOG = registerBlock("stripped_ginkgo_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG)));
    /**
     * Also a PetrifiedLog, but with oak wood properties instead of oak log.
     */
    public static final DeferredBlock<PetrifiedLog> GINKGO_WOOD = registerBlock("ginkgo_wood",
            () -> new PetrifiedLog(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WOOD)));
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_GINKGO_WOOD = registerBlock("stripped_ginkgo_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_WOOD)));
    /**
     * The ginkgo stairs read these planks' state and properties inside their supplier, so the
     * planks have to stay registered before them.
     */
    public static final DeferredBlock<Block> GINKGO_PLANKS = registerBlock("ginkgo_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * The slab, fence, gate, door and the rest copy oak blocks, but the stairs copy the ginkgo
     * planks, so a change to the planks reaches only the stairs.
     */
    public static final DeferredBlock<StairBlock> GINKGO_STAIRS = registerBlock("ginkgo_stairs",
            () -> new StairBlock(GINKGO_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GINKGO_PLANKS.get())));
    public static final DeferredBlock<SlabBlock> GINKGO_SLAB = registerBlock("ginkgo_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SLAB)));
    /**
     * Which fences it joins is decided by block tags, not by its wood type.
     */
    public static final DeferredBlock<FenceBlock> GINKGO_FENCE = registerBlock("ginkgo_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE)));
    /**
     * The gate takes the whole wood type and uses its open and close sounds.
     */
    public static final DeferredBlock<FenceGateBlock> GINKGO_FENCE_GATE = registerBlock("ginkgo_fence_gate",
            () -> new FenceGateBlock(GINKGO_WOOD_TYPE, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE)));
    /**
     * The door and the blocks below take only the block set type; built from a name alone, that
     * type lets a hand open the door.
     */
    public static final DeferredBlock<DoorBlock> GINKGO_DOOR = registerBlock("ginkgo_door",
            () -> new DoorBlock(GINKGO_WOOD_TYPE.setType(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    /**
     * Opens by hand too, through the same block set type.
     */
    public static final DeferredBlock<TrapDoorBlock> GINKGO_TRAPDOOR = registerBlock("ginkgo_trapdoor",
            () -> new TrapDoorBlock(GINKGO_WOOD_TYPE.setType(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));
    /**
     * Through the same block set type any entity presses the plate, not only players or mobs, as
     * on an oak plate.
     */
    public static final DeferredBlock<PressurePlateBlock> GINKGO_PRESSURE_PLATE = registerBlock("ginkgo_pressure_plate",
            () -> new PressurePlateBlock(GINKGO_WOOD_TYPE.setType(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    /**
     * A wooden button stays pressed for 30 ticks.
     */
    public static final DeferredBlock<ButtonBlock> GINKGO_BUTTON = registerBlock("ginkgo_button",
            () -> new ButtonBlock(GINKGO_WOOD_TYPE.setType(), 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    /**
     * The four sign blocks have no block item: WabItems.GINKGO_SIGN and GINKGO_HANGING_SIGN place
     * them.
     */
    public static final DeferredBlock<WabSignBlock.Standing> GINKGO_SIGN = BLOCKS.register("ginkgo_sign",
            () -> new WabSignBlock.Standing(GINKGO_WOOD_TYPE, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SIGN)));
    /**
     * Shares Entities.SIGN with the standing sign, so both hold a WabSignEntity.
     */
    public static final DeferredBlock<WabSignBlock.Wall> GINKGO_WALL_SIGN = BLOCKS.register("ginkgo_wall_sign",
            () -> new WabSignBlock.Wall(GINKGO_WOOD_TYPE, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WALL_SIGN)));
    /**
     * Its block entity is the WabSignEntity.Hanging made by Entities.HANGING_SIGN.
     */
    public static final DeferredBlock<WabSignBlock.Hanging> GINKGO_HANGING_SIGN = BLOCKS.register("ginkgo_hanging_sign",
            () -> new WabSignBlock.Hanging(GINKGO_WOOD_TYPE, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_HANGING_SIGN)));
    public static final DeferredBlock<WabSignBlock.HangingWall> GINKGO_WALL_HANGING_SIGN = BLOCKS.register("ginkgo_wall_hanging_sign",
            () -> new WabSignBlock.HangingWall(GINKGO_WOOD_TYPE, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WALL_HANGING_SIGN)));

    /**
     * The log and the wood are both PetrifiedLog, whose axe stripping turns each into its stripped
     * form. Like stone, they need a pickaxe.
     */
    public static final DeferredBlock<PetrifiedLog> PETRIFIED_LOG = registerBlock("petrified_log",
            () -> new PetrifiedLog(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * The stripped petrified forms are plain pillars, so an axe does nothing more to them; all
     * four petrified blocks copy stone.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_PETRIFIED_LOG = registerBlock("stripped_petrified_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * The wood is a PetrifiedLog like the log, with the same stone properties.
     */
    public static final DeferredBlock<PetrifiedLog> PETRIFIED_WOOD = registerBlock("petrified_wood",
            () -> new PetrifiedLog(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_PETRIFIED_WOOD = registerBlock("stripped_petrified_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));

    /**
     * The skull type is read only inside the suppliers: AncientSkull.Type reads the block entity
     * holders of Entities when it is first loaded.
     */
    public static final DeferredBlock<AncientSkull> SNIFFER_SKULL = registerSkull("sniffer_skull", "sniffer", () -> AncientSkull.Type.SNIFFER);
    /**
     * Each call passes the block and item id, the short name handed to AncientSkullItem and the
     * Type for the block; the three are kept in step for each beast, the sniffer included.
     */
    public static final DeferredBlock<AncientSkull> EATER_SKULL = registerSkull("eater_skull", "eater", () -> AncientSkull.Type.EATER);
    public static final DeferredBlock<AncientSkull> WALKER_SKULL = registerSkull("walker_skull", "walker", () -> AncientSkull.Type.WALKER);
    public static final DeferredBlock<AncientSkull> CRUSHER_SKULL = registerSkull("crusher_skull", "crusher", () -> AncientSkull.Type.CRUSHER);
    public static final DeferredBlock<AncientSkull> GLIDER_SKULL = registerSkull("glider_skull", "glider", () -> AncientSkull.Type.GLIDER);
    public static final DeferredBlock<AncientSkull> SOARER_SKULL = registerSkull("soarer_skull", "soarer", () -> AncientSkull.Type.SOARER);
    public static final DeferredBlock<AncientSkull> SURFER_SKULL = registerSkull("surfer_skull", "surfer", () -> AncientSkull.Type.SURFER);
    public static final DeferredBlock<AncientSkull> CHARGER_SKULL = registerSkull("charger_skull", "charger", () -> AncientSkull.Type.CHARGER);
    public static final DeferredBlock<AncientSkull> RAIDER_SKULL = registerSkull("raider_skull", "raider", () -> AncientSkull.Type.RAIDER);
    /**
     * A new skull needs a Type, a call here and its own holder in Entities, which lists each skull
     * block by name.
     */
    public static final DeferredBlock<AncientSkull> SNATCHER_SKULL = registerSkull("snatcher_skull", "snatcher", () -> AncientSkull.Type.SNATCHER);

    /**
     * The name becomes both the block id and the item id. A name used twice is rejected by the
     * register.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        // Registered first, so the item supplier below can close over this holder.
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        // block.get() runs only when the item supplier runs. Blocks are registered before items,
        // so the block exists by then.
        WabItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        // Only the block holder is returned; the item stays reachable through WabItems.ITEMS.
        return toReturn;
    }

    /**
     * Skulls get an AncientSkullItem instead of a plain BlockItem; its name picks the geo model and
     * textures of the item.
     */
    private static DeferredBlock<AncientSkull> registerSkull(String name, String type, Supplier<AncientSkull.Type> skullType) {
        // Every skull gets strength 1.0, no occlusion and breaks when a piston pushes it; only the
        // Type differs.
        DeferredBlock<AncientSkull> toReturn = BLOCKS.register(name, () -> new AncientSkull(skullType.get(), BlockBehaviour.Properties.of()
                .strength(1.0F).noOcclusion().pushReaction(PushReaction.DESTROY)));
        // type reaches the item as a plain string, apart from the Type the block gets.
        WabItems.ITEMS.register(name, () -> new AncientSkullItem(toReturn.get(), type, new Item.Properties()));
        return toReturn;
    }

    /**
     * Each block entity type lists the blocks it may sit in. Its register must be added to the mod
     * bus beside BLOCKS, or the holders never bind.
     */
    public static class Entities {
        /**
         * Same namespace as BLOCKS, so the holders below come out as wan_ancient_beasts:sign,
         * wan_ancient_beasts:eater_skull and so on.
         */
        public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "wan_ancient_beasts");

        /**
         * Standing and wall signs share one type, as do the two hanging signs.
         */
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WabSignEntity>> SIGN = BLOCK_ENTITIES.register("sign",
                () -> BlockEntityType.Builder.of(WabSignEntity::new, GINKGO_SIGN.get(), GINKGO_WALL_SIGN.get()).build(null));
        /**
         * build(null) supplies no data fixer type, here and in every holder below.
         */
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WabSignEntity.Hanging>> HANGING_SIGN = BLOCK_ENTITIES.register("hanging_sign",
                () -> BlockEntityType.Builder.of(WabSignEntity.Hanging::new, GINKGO_HANGING_SIGN.get(), GINKGO_WALL_HANGING_SIGN.get()).build(null));
        /**
         * WabBlocks.SUSPICIOUS_ICE is written out in full because this class has a field of the
         * same name that would shadow it; the skull holders below do the same.
         */
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SuspiciousIceEntity>> SUSPICIOUS_ICE = BLOCK_ENTITIES.register("suspicious_ice",
                () -> BlockEntityType.Builder.of(SuspiciousIceEntity::new, WabBlocks.SUSPICIOUS_ICE.get()).build(null));

        /**
         * One type per skull, each making block entities of its own skull kind.
         */
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> SNIFFER_SKULL = BLOCK_ENTITIES.register("sniffer_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.SNIFFER, pos, state), WabBlocks.SNIFFER_SKULL.get()).build(null));
        /**
         * The factory lambda fixes the Type, so this holder always makes EATER skull entities
         * whatever state it is given, and only WabBlocks.EATER_SKULL may carry it.
         */
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> EATER_SKULL = BLOCK_ENTITIES.register("eater_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.EATER, pos, state), WabBlocks.EATER_SKULL.get()).build(null));
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> WALKER_SKULL = BLOCK_ENTITIES.register("walker_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.WALKER, pos, state), WabBlocks.WALKER_SKULL.get()).build(null));
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> CRUSHER_SKULL = BLOCK_ENTITIES.register("crusher_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.CRUSHER, pos, state), WabBlocks.CRUSHER_SKULL.get()).build(null));
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> GLIDER_SKULL = BLOCK_ENTITIES.register("glider_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.GLIDER, pos, state), WabBlocks.GLIDER_SKULL.get()).build(null));
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> SOARER_SKULL = BLOCK_ENTITIES.register("soarer_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.SOARER, pos, state), WabBlocks.SOARER_SKULL.get()).build(null));
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> CHARGER_SKULL = BLOCK_ENTITIES.register("charger_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.CHARGER, pos, state), WabBlocks.CHARGER_SKULL.get()).build(null));
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> SURFER_SKULL = BLOCK_ENTITIES.register("surfer_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.SURFER, pos, state), WabBlocks.SURFER_SKULL.get()).build(null));
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> RAIDER_SKULL = BLOCK_ENTITIES.register("raider_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.RAIDER, pos, state), WabBlocks.RAIDER_SKULL.get()).build(null));
        /**
         * The last holder; the skull block ids and these ids match one for one.
         */
        public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientSkullEntity>> SNATCHER_SKULL = BLOCK_ENTITIES.register("snatcher_skull",
                () -> BlockEntityType.Builder.of((pos, state) -> new AncientSkullEntity(AncientSkull.Type.SNATCHER, pos, state), WabBlocks.SNATCHER_SKULL.get()).build(null));
    }
}
