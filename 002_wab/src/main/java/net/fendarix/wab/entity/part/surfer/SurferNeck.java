/*
 * Neck hitbox part of a Surfer. While the parent is in or above water it swaps its height, width,
 * distance and vertical offset for fixed values (0.5, 0.8, 1.3, 0), so it flattens to lie level
 * with the surface. Otherwise it keeps the values given to the superclass.
 */
package net.fendarix.wab.entity.part.surfer;

import net.fendarix.wab.entity.Surfer;
import net.fendarix.wab.entity.part.WabEntityPart;

public class SurferNeck extends WabEntityPart<Surfer> {

    public SurferNeck(Surfer mob) {
        super(mob, 0.4f, 1.2f, 0.7f, 0.5f);
    }

    @Override
    public float getHeight() {
        return this.getParent().isInWaterOrAbove() ? 0.5f : super.getHeight();
    }

    @Override
    public float getWidth() {
        return this.getParent().isInWaterOrAbove() ? 0.8f : super.getWidth();
    }

    @Override
    public float getDistance() {
        return this.getParent().isInWaterOrAbove() ? 1.3f : super.getDistance();
    }

    @Override
    public float getRelY() {
        return this.getParent().isInWaterOrAbove() ? 0.f : super.getRelY();
    }
}
