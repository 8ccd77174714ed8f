/*
 * Declares the paleo table's menu type in a Forge DeferredRegister; MENU_TYPES has to be
 * registered on the mod event bus before PALEO_TABLE can be resolved.
 */
package net.fendarix.wab.init.world;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.block.gui.PaleoTableMenu;

public class WabMenus {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "wan_ancient_beasts");
    /**
     * IForgeMenuType.create needs a PaleoTableMenu constructor that takes a window id, an
     * inventory and a byte buffer.
     */
    public static final RegistryObject<MenuType<PaleoTableMenu>> PALEO_TABLE = MENU_TYPES.register("paleo_table", () -> IForgeMenuType.create(PaleoTableMenu::new));

}
