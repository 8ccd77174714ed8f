/*
 * Declares the mod's blocks in a Forge DeferredRegister and, for every one of them, a same-named
 * BlockItem in ModItems.ITEMS, so each block also exists as an item. All block construction sits
 * inside suppliers, which Forge calls when it fills the block registry; the public RegistryObject
 * fields stay empty until then. Five egg blocks are tied to entity types from ModEntities. The
 * straw block, slab and stairs share one set of properties, with the stairs taking theirs from the
 * straw block.
 */
package net.fendarix.wab.register;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.block.BeastEggBlock;
import net.fendarix.wab.block.Nest;
import net.fendarix.wab.block.SuspiciousIce;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.entity.Glider;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.Walker;

public class ModBlocks {

    /**
     * The namespace must equal the mod id used by the other registers so block and item ids line
     * up, e.g. wan_ancient_beasts:nest for both the block and its item.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "wan_ancient_beasts");

    /**
     * The egg receives the RegistryObject itself rather than its get() value, so the entity type
     * is looked up later instead of during this class's static initialisation, when it would not
     * yet exist.
     */
    public static final RegistryObject<BeastEggBlock<Eater>> EATER_EGG = registerBlock("eater_egg",
            () -> new BeastEggBlock<>(ModEntities.EATER, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)));
    public static final RegistryObject<BeastEggBlock<Walker>> WALKER_EGG = registerBlock("walker_egg",
            () -> new BeastEggBlock<>(ModEntities.WALKER, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283743_)));
    /**
     * Crusher and glider eggs use the nested Small variant of BeastEggBlock while the other three
     * use the base class; the type parameter records which entity each egg belongs to.
     */
    public static final RegistryObject<BeastEggBlock.Small<Crusher>> CRUSHER_EGG = registerBlock("crusher_egg",
            () -> new BeastEggBlock.Small<>(ModEntities.CRUSHER, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283832_)));
    public static final RegistryObject<BeastEggBlock.Small<Glider>> GLIDER_EGG = registerBlock("glider_egg",
            () -> new BeastEggBlock.Small<>(ModEntities.GLIDER, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283916_)));
    public static final RegistryObject<BeastEggBlock<Soarer>> SOARER_EGG = registerBlock("soarer_egg",
            () -> new BeastEggBlock<>(ModEntities.SOARER, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)));

    /**
     * Nest is built from the same property chain as the straw blocks plus PushReaction.DESTROY, so
     * a piston breaks it instead of moving it.
     */
    public static final RegistryObject<Nest> NEST = registerBlock("nest",
            () -> new Nest(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_280658_(NoteBlockInstrument.BASS)
                    .m_60978_(0.6F)
                    .m_60918_(SoundType.f_222467_)
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * BrushableBlock takes the block left behind once brushing finishes, then the brushing sound
     * and the completion sound; the field is typed as plain Block because nothing needs the
     * subtype.
     */
    public static final RegistryObject<Block> SUSPICIOUS_RED_SAND = registerBlock("suspicious_red_sand",
            () -> new BrushableBlock(Blocks.f_49993_, SoundEvents.f_271174_, SoundEvents.f_271452_, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283750_)
                    .m_280658_(NoteBlockInstrument.SNARE)
                    .m_60978_(0.25F)
                    .m_60918_(SoundType.f_271168_)
                    .m_278166_(PushReaction.DESTROY)));

    /**
     * SuspiciousIce is built with the same four-argument shape as the red sand, with its own base
     * block, sounds and properties.
     */
    public static final RegistryObject<SuspiciousIce> SUSPICIOUS_ICE = registerBlock("suspicious_ice",
            () -> new SuspiciousIce(Blocks.f_50354_, SoundEvents.f_11985_, SoundEvents.f_11983_, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283828_)
                    .m_280658_(NoteBlockInstrument.SNARE)
                    .m_60978_(0.25F)
                    .m_60918_(SoundType.f_56744_)
                    .m_278166_(PushReaction.DESTROY)));

    public static final RegistryObject<Block> FROZEN_STRAW_BLOCK = registerBlock("frozen_straw_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283828_)
                    .m_280658_(NoteBlockInstrument.SNARE)
                    .m_60978_(0.6F)
                    .m_60918_(SoundType.f_56744_)));

    public static final RegistryObject<Block> STRAW_BLOCK = registerBlock("straw_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_280658_(NoteBlockInstrument.BASS)
                    .m_60978_(0.6F)
                    .m_60918_(SoundType.f_222467_)
                    .m_278183_()));

    public static final RegistryObject<SlabBlock> STRAW_SLAB = registerBlock("straw_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_280658_(NoteBlockInstrument.BASS)
                    .m_60978_(0.6F)
                    .m_60918_(SoundType.f_222467_)
                    .m_278183_()));

    /**
     * STRAW_BLOCK.get() is only reached inside this supplier, which runs during registration once
     * the straw block is populated; calling it during class loading would hit an empty
     * RegistryObject. Both constructor arguments for the stairs are taken from the straw block.
     */
    public static final RegistryObject<StairBlock> STRAW_STAIRS = registerBlock("straw_stairs",
            () -> new StairBlock(STRAW_BLOCK.get().m_49966_(),
                    BlockBehaviour.Properties.m_308003_(STRAW_BLOCK.get())));

    /**
     * Every block field goes through here: the block is registered, then its BlockItem under the
     * same name, and the block's RegistryObject is handed back. Touching ModItems.ITEMS also
     * forces ModItems to initialise if it has not yet.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * The item supplier calls block.get() only when items are built; Forge fills the block
     * registry before the item registry, so the block is present by then. Each BlockItem gets
     * default Item.Properties.
     */
    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
