/*
 * Soarer head hitbox: 0.7 by 0.6 blocks, 1.5 out along head yaw, 1.7 up.
 */
package net.fendarix.wab.entity.part.soarer;

import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.part.WabEntityPartHead;

public class SoarerHead extends WabEntityPartHead<Soarer> {

    public SoarerHead(Soarer mob) {
        super(mob, 0.7f, 0.6f, 1.5f, 1.7f);
    }
}
