package net.fendarix.wab.item;

import net.minecraft.world.item.Item;

/**
 * A plain item, not armor. Protection is only stored here for other code to read.
 */
public class SurferArmor extends Item {

    private final int protection;

    public SurferArmor(int protection, Item.Properties properties) {
        super(properties);
        this.protection = protection;
    }

    public int getProtection() {
        return this.protection;
    }

}
