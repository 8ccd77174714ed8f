/*
 * Declares the mod's creative tab through a deferred register that WanAncientBeastsMod hooks onto
 * the mod bus. The tab is built from a supplier, not at class load. Its title comes from the
 * translation key itemGroup.wan_ancient_beasts.items, its icon from the Eater egg block's item,
 * and its contents from a fixed list of the mod's blocks and items. Every entry is looked up
 * through ModBlocks and ModItems inside that supplier, so those registers must be filled before
 * the tab is built.
 */
package net.fendarix.wab;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.block.CrusherEggBlock;
import net.fendarix.wab.block.EaterEggBlock;
import net.fendarix.wab.block.SuspiciousIce;
import net.fendarix.wab.block.WalkerEggBlock;
import net.fendarix.wab.register.ModBlocks;
import net.fendarix.wab.register.ModItems;

public class WanAncientBeastsTab {
    /**
     * Holds creative tabs under the mod id; nothing is registered until register(modBus) is called
     * on it.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, WanAncientBeastsMod.MOD_ID);
    /**
     * The tab is registered under the id wan_ancient_beasts, and its icon is a stack of the Eater
     * egg block's item, created on demand through m_7968_.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register(WanAncientBeastsMod.MOD_ID, () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.wan_ancient_beasts.items"))
            .m_257737_(((EaterEggBlock) ModBlocks.EATER_EGG.get()).m_5456_()::m_7968_)
            .m_257501_((params, entries) -> {
                // Items appear in the tab in the order they are passed here: the twenty calls list
                // the suspicious blocks and tools first, then spawn eggs, drops, egg blocks, meats
                // and sherds. The suspicious blocks and the three egg blocks are added through
                // their block items via m_5456_().
                entries.m_246326_(((Block) ModBlocks.SUSPICIOUS_RED_SAND.get()).m_5456_());
                entries.m_246326_(((SuspiciousIce) ModBlocks.SUSPICIOUS_ICE.get()).m_5456_());
                entries.m_246326_((ItemLike) ModItems.CHISEL.get());
                entries.m_246326_((ItemLike) ModItems.EATER_SPAWN_EGG.get());
                entries.m_246326_((ItemLike) ModItems.WALKER_SPAWN_EGG.get());
                entries.m_246326_((ItemLike) ModItems.CRUSHER_SPAWN_EGG.get());
                entries.m_246326_((ItemLike) ModItems.EATER_TOOTH.get());
                entries.m_246326_((ItemLike) ModItems.CRUSHER_SPIKE.get());
                entries.m_246326_((ItemLike) ModItems.ANCIENT_CLUB.get());
                entries.m_246326_((ItemLike) ModItems.REINFORCED_SHIELD.get());
                entries.m_246326_((ItemLike) ModItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get());
                entries.m_246326_(((EaterEggBlock) ModBlocks.EATER_EGG.get()).m_5456_());
                entries.m_246326_(((WalkerEggBlock) ModBlocks.WALKER_EGG.get()).m_5456_());
                entries.m_246326_(((CrusherEggBlock) ModBlocks.CRUSHER_EGG.get()).m_5456_());
                entries.m_246326_((ItemLike) ModItems.FROZEN_ANCIENT_MEAT.get());
                entries.m_246326_((ItemLike) ModItems.RAW_ANCIENT_MEAT.get());
                entries.m_246326_((ItemLike) ModItems.COOKED_ANCIENT_MEAT.get());
                entries.m_246326_((ItemLike) ModItems.JAW_POTTERY_SHERD.get());
                entries.m_246326_((ItemLike) ModItems.SPIKE_POTTERY_SHERD.get());
                entries.m_246326_((ItemLike) ModItems.STROLL_POTTERY_SHERD.get());
            }).m_257652_());
}
