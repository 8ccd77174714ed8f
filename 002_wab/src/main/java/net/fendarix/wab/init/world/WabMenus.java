/*
 * Registers the mod's container menu types on a deferred register in the wan_ancient_beasts
 * namespace, building each type when registration fires. Four types use NeoForge's
 * IMenuTypeExtension.create. Its factory also receives a FriendlyByteBuf, so the server can send
 * extra data when the screen opens.
 */
package net.fendarix.wab.init.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.block.gui.PaleoTableMenu;
import net.fendarix.wab.entity.inventory.SnatcherBackpackMenu;
import net.fendarix.wab.entity.inventory.SnatcherInventoryMenu;
import net.fendarix.wab.entity.inventory.SoarerInventoryMenu;
import net.fendarix.wab.entity.inventory.WalkerInventoryMenu;

public class WabMenus {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(Registries.MENU, "wan_ancient_beasts");

    public static final DeferredHolder<MenuType<?>, MenuType<WalkerInventoryMenu>> WALKER_INVENTORY = MENU_TYPES.register("walker_inventory", () -> IMenuTypeExtension.create(WalkerInventoryMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<SoarerInventoryMenu>> SOARER_INVENTORY = MENU_TYPES.register("soarer_inventory", () -> IMenuTypeExtension.create(SoarerInventoryMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<SnatcherInventoryMenu>> SNATCHER_INVENTORY = MENU_TYPES.register("snatcher_inventory", () -> IMenuTypeExtension.create(SnatcherInventoryMenu::new));

    /**
     * This vanilla MenuType's factory gets only the window id and the player inventory, so opening
     * it carries no extra buffer data. FeatureFlags.DEFAULT_FLAGS leaves it enabled in every
     * world.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<SnatcherBackpackMenu>> SNATCHER_BACKPACK = MENU_TYPES.register("snatcher_backpack", () -> new MenuType<>(SnatcherBackpackMenu::new, FeatureFlags.DEFAULT_FLAGS));

    public static final DeferredHolder<MenuType<?>, MenuType<PaleoTableMenu>> PALEO_TABLE = MENU_TYPES.register("paleo_table", () -> IMenuTypeExtension.create(PaleoTableMenu::new));
}
