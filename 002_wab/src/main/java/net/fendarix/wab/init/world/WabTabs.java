/*
 * Registers one creative-mode tab under the wan_ancient_beasts namespace and fills it with the
 * mod's blocks and items. TABS is the deferred register that owns the tab, so MAIN only gets bound
 * once TABS is registered on the mod event bus. MAIN's supplier builds the tab with its title,
 * icon and a displayItems lambda. The lambda reads entries from WabBlocks and WabItems, and the
 * order of its calls is the order in which they appear in the tab.
 */
package net.fendarix.wab.init.world;

import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class WabTabs {
    /**
     * The second argument is the namespace, so the tab registered below gets the id
     * wan_ancient_beasts:wan_ancient_beasts.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "wan_ancient_beasts");

    /**
     * The title is a translation key, so the visible name comes from the language files. In the
     * icon method reference, the receiver WabBlocks.EATER_EGG.get().asItem() is evaluated when
     * this supplier runs, at tab registration, not when the icon is drawn. So the egg block must
     * already be bound at that point, while getDefaultInstance is only called later for each draw.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("wan_ancient_beasts", () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.wan_ancient_beasts.items")).icon(WabBlocks.EATER_EGG.get().asItem()::getDefaultInstance).displayItems((params, entries) -> {
        // The displayItems lambda runs when the tab contents are built, after registration, so
        // every get() below reads a holder that is already bound. Blocks are passed as ItemLike
        // and shown through their item form.
        entries.accept(WabBlocks.EATER_EGG.get());
        entries.accept(WabBlocks.WALKER_EGG.get());
        entries.accept(WabBlocks.CRUSHER_EGG.get());
        entries.accept(WabBlocks.GLIDER_EGG.get());
        entries.accept(WabBlocks.SOARER_EGG.get());
        entries.accept(WabBlocks.SURFER_EGG.get());
        entries.accept(WabBlocks.CHARGER_EGG.get());
        entries.accept(WabBlocks.RAIDER_EGG.get());
        entries.accept(WabBlocks.SNATCHER_EGG.get());

        // Entries are grouped only by call order; there is no separator between groups in the
        // built tab, so a new entry lands exactly where its accept call is placed.
        entries.accept(WabBlocks.FROZEN_STRAW_BLOCK.get());
        entries.accept(WabBlocks.STRAW_BLOCK.get());
        entries.accept(WabBlocks.STRAW_STAIRS.get());
        entries.accept(WabBlocks.STRAW_SLAB.get());
        entries.accept(WabBlocks.NEST.get());
        entries.accept(WabBlocks.PALEO_TABLE.get());

        entries.accept(WabBlocks.SUSPICIOUS_RED_SAND.get());
        entries.accept(WabBlocks.SUSPICIOUS_ICE.get());

        // The next run mixes sources: CRUSHER_SPIKE comes from WabBlocks but sits among WabItems
        // entries. Only the call position decides where it shows, not which class it comes from.
        entries.accept(WabItems.CHISEL.get());
        entries.accept(WabItems.QUICK_SAND_BUCKET.get());
        entries.accept(WabItems.QUICK_RED_SAND_BUCKET.get());
        entries.accept(WabItems.EATER_TOOTH.get());
        entries.accept(WabItems.ANCIENT_CLUB.get());
        entries.accept(WabBlocks.CRUSHER_SPIKE.get());
        entries.accept(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get());
        entries.accept(WabItems.REINFORCED_SHIELD.get());
        entries.accept(WabItems.GLIDER_FEATHER.get());
        entries.accept(WabItems.HANG_GLIDER.get());

        entries.accept(WabItems.SURFER_ARMOR.get());
        entries.accept(WabItems.RAIDER_HORN.get());
        entries.accept(WabItems.FEARSOME_HORN.get());
        entries.accept(WabItems.SHRIEKING_HORN.get());
        entries.accept(WabItems.SPECTRAL_HORN.get());

        entries.accept(WabItems.FROZEN_ANCIENT_MEAT.get());
        entries.accept(WabItems.RAW_ANCIENT_MEAT.get());
        entries.accept(WabItems.COOKED_ANCIENT_MEAT.get());
        entries.accept(WabItems.TOXLACANTH_BUCKET.get());
        entries.accept(WabItems.TOXLACANTH.get());
        entries.accept(WabItems.COOKED_TOXLACANTH.get());
        entries.accept(WabItems.NASTY_STEW.get());

        // Each seeds item is placed directly before the WabBlocks entry of the same name, so the
        // two appear side by side in the tab.
        entries.accept(WabItems.RAFFLESIA_SEEDS.get());
        entries.accept(WabBlocks.RAFFLESIA.get());
        entries.accept(WabItems.SUNDEW_SEEDS.get());
        entries.accept(WabBlocks.SUNDEW.get());
        entries.accept(WabItems.BELLFLOWER_SEEDS.get());
        entries.accept(WabBlocks.BELLFLOWER.get());
        entries.accept(WabBlocks.MOONFLOWER.get());
        entries.accept(WabItems.EQUISETUM_SEEDS.get());
        entries.accept(WabBlocks.EQUISETUM.get());
        entries.accept(WabBlocks.OLDEN_MOSS_CARPET.get());
        entries.accept(WabBlocks.OLDEN_MOSS.get());
        entries.accept(WabItems.AMBER_GINKGO_SEEDS.get());
        entries.accept(WabItems.VERDANT_GINKGO_SEEDS.get());
        entries.accept(WabBlocks.AMBER_GINKGO_SAPLING.get());
        entries.accept(WabBlocks.VERDANT_GINKGO_SAPLING.get());
        entries.accept(WabBlocks.AMBER_GINKGO_LEAVES.get());
        entries.accept(WabBlocks.VERDANT_GINKGO_LEAVES.get());
        entries.accept(WabBlocks.GINKGO_LOG.get());
        entries.accept(WabBlocks.STRIPPED_GINKGO_LOG.get());
        entries.accept(WabBlocks.GINKGO_WOOD.get());
        entries.accept(WabBlocks.STRIPPED_GINKGO_WOOD.get());
        entries.accept(WabBlocks.GINKGO_PLANKS.get());

        // The ginkgo building set continues straight on from the planks, ending with the sign,
        // hanging sign and boat items that come from WabItems rather than WabBlocks.
        entries.accept(WabBlocks.GINKGO_STAIRS.get());
        entries.accept(WabBlocks.GINKGO_SLAB.get());
        entries.accept(WabBlocks.GINKGO_FENCE.get());
        entries.accept(WabBlocks.GINKGO_FENCE_GATE.get());
        entries.accept(WabBlocks.GINKGO_DOOR.get());
        entries.accept(WabBlocks.GINKGO_TRAPDOOR.get());
        entries.accept(WabBlocks.GINKGO_PRESSURE_PLATE.get());
        entries.accept(WabBlocks.GINKGO_BUTTON.get());
        entries.accept(WabItems.GINKGO_SIGN.get());
        entries.accept(WabItems.GINKGO_HANGING_SIGN.get());
        entries.accept(WabItems.GINKGO_BOAT.get());
        entries.accept(WabItems.GINKGO_CHEST_BOAT.get());

        entries.accept(WabBlocks.PETRIFIED_LOG.get());
        entries.accept(WabBlocks.STRIPPED_PETRIFIED_LOG.get());
        entries.accept(WabBlocks.PETRIFIED_WOOD.get());
        entries.accept(WabBlocks.STRIPPED_PETRIFIED_WOOD.get());

        entries.accept(WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE.get());
        entries.accept(WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE.get());
        entries.accept(WabItems.BONES_BANNER_PATTERN.get());
        entries.accept(WabItems.DINO_BANNER_PATTERN.get());
        entries.accept(WabItems.JAW_POTTERY_SHERD.get());
        entries.accept(WabItems.SPIKE_POTTERY_SHERD.get());
        entries.accept(WabItems.STROLL_POTTERY_SHERD.get());
        entries.accept(WabItems.BEAK_POTTERY_SHERD.get());
        entries.accept(WabItems.FALL_POTTERY_SHERD.get());
        entries.accept(WabItems.FOSSIL_POTTERY_SHERD.get());
        entries.accept(WabItems.TIDE_POTTERY_SHERD.get());
        entries.accept(WabItems.HORNS_POTTERY_SHERD.get());
        entries.accept(WabItems.LOOT_POTTERY_SHERD.get());
        entries.accept(WabItems.STEAL_POTTERY_SHERD.get());

        entries.accept(WabBlocks.SNIFFER_SKULL.get());
        entries.accept(WabBlocks.EATER_SKULL.get());
        entries.accept(WabBlocks.WALKER_SKULL.get());
        entries.accept(WabBlocks.CRUSHER_SKULL.get());
        entries.accept(WabBlocks.GLIDER_SKULL.get());
        entries.accept(WabBlocks.SOARER_SKULL.get());
        entries.accept(WabBlocks.SURFER_SKULL.get());
        entries.accept(WabBlocks.CHARGER_SKULL.get());
        entries.accept(WabBlocks.RAIDER_SKULL.get());
        entries.accept(WabBlocks.SNATCHER_SKULL.get());

        // Every spawn egg is accepted one by one in this fixed order, so a newly added egg shows
        // only if a line is added here as well.
        entries.accept(WabItems.EATER_SPAWN_EGG.get());
        entries.accept(WabItems.WALKER_SPAWN_EGG.get());
        entries.accept(WabItems.CRUSHER_SPAWN_EGG.get());
        entries.accept(WabItems.GLIDER_SPAWN_EGG.get());
        entries.accept(WabItems.SOARER_SPAWN_EGG.get());
        entries.accept(WabItems.SURFER_SPAWN_EGG.get());
        entries.accept(WabItems.CHARGER_SPAWN_EGG.get());
        entries.accept(WabItems.RAIDER_SPAWN_EGG.get());
        entries.accept(WabItems.PALEONTOLOGIST_SPAWN_EGG.get());
        entries.accept(WabItems.TAMER_SPAWN_EGG.get());
        entries.accept(WabItems.TOXLACANTH_SPAWN_EGG.get());
        entries.accept(WabItems.SNATCHER_SPAWN_EGG.get());

        // Each holder returned by rainbow() is resolved with get() and wrapped in a one-item
        // ItemStack. acceptAll then appends them in the stream's order, so these stacks follow
        // every single entry above.
        entries.acceptAll(WabItems.CHARGER_ARMOR.rainbow().stream().map(registry -> new ItemStack(registry.get())).collect(Collectors.toList()));
        // The hang glider set uses the same pattern as the charger armor and is added after it, so
        // it closes the tab.
        entries.acceptAll(WabItems.COLORED_HANG_GLIDER.rainbow().stream().map(registry -> new ItemStack(registry.get())).collect(Collectors.toList()));
    }).build());

}
