/*
 * Soarer neck hitbox: 0.6 by 0.8 blocks, 0.9 out along body yaw, 1.3 up.
 */
package net.fendarix.wab.entity.part.soarer;

import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.part.WabEntityPart;

public class SoarerNeck extends WabEntityPart<Soarer> {

    public SoarerNeck(Soarer mob) {
        super(mob, 0.6f, 0.8f, 0.9f, 1.3f);
    }
}
