/*
 * A plain item that holds a protection amount and a dye color, both fixed at construction. Only
 * protection is read through a getter.
 */
package net.fendarix.wab.item;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;

public class ChargerArmor extends Item {

    public final DyeColor color;
    private final int protection;

    public ChargerArmor(int protection, DyeColor color, Item.Properties properties) {
        super(properties);
        this.protection = protection;
        this.color = color;
    }

    public int getProtection() {
        return this.protection;
    }

}
