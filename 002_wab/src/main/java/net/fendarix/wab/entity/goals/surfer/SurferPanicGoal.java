package net.fendarix.wab.entity.goals.surfer;

import net.fendarix.wab.entity.Surfer;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * On land this is the plain panic goal. In water the surfer flees to a spot within 10 blocks
 * horizontally and 7 vertically, within a quarter turn of where it looks.
 */
public class SurferPanicGoal extends PanicGoal {

    public SurferPanicGoal(Surfer surfer, double speedModifier) {
        super(surfer, speedModifier);
    }

    @Override
    protected boolean findRandomPosition() {
        if (!this.mob.isInWater()) {
            return super.findRandomPosition();
        }
        Vec3 view = this.mob.getViewVector(0.0F);
        Vec3 pos = AirAndWaterRandomPos.getPos(this.mob, 10, 7, -2, view.x, view.z, Math.PI / 2);
        if (pos == null) {
            return false;
        }
        this.posX = pos.x;
        this.posY = pos.y;
        this.posZ = pos.z;
        return true;
    }
}
