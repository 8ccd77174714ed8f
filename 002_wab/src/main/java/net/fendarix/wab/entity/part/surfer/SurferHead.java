/*
 * Head hitbox part of a Surfer. While the parent is in or above water it uses a fixed distance of
 * 2.4 and a vertical offset of 0, and otherwise keeps its constructor values.
 */
package net.fendarix.wab.entity.part.surfer;

import net.fendarix.wab.entity.Surfer;
import net.fendarix.wab.entity.part.WabEntityPartHead;

public class SurferHead extends WabEntityPartHead<Surfer> {

    public SurferHead(Surfer mob) {
        super(mob, 0.8f, 0.5f, 1.2f, 1.7f);
    }

    @Override
    public float getDistance() {
        return this.getParent().isInWaterOrAbove() ? 2.4f : super.getDistance();
    }

    @Override
    public float getRelY() {
        return this.getParent().isInWaterOrAbove() ? 0.f : super.getRelY();
    }
}
