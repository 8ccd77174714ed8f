/*
 * Lets a mob toggle between sitting and standing, and only its owner can trigger the toggle;
 * opening an inventory does nothing by default.
 */
package net.fendarix.wab.entity;

import net.minecraft.world.entity.player.Player;

public interface Sittable {
    boolean wabIsSitting();

    void wabSetSitting(boolean sitting);

    boolean wabIsOwner(Player player);

    default void wabToggleSitting(Player player) {
        if (wabIsOwner(player)) {
            wabSetSitting(!this.wabIsSitting());
        }
    }

    default void wabOpenInventory(Player player) {

    }
}
