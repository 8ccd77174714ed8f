package net.fendarix.wab.entity.part;

import net.minecraft.world.entity.LivingEntity;

/**
 * A head part: it follows the parent's head yaw instead of its body yaw. Its box is where the
 * parent bites and charges from.
 */
public class WabEntityPartHead<T extends LivingEntity> extends WabEntityPart<T> {

    public WabEntityPartHead(T parent, float width, float height, float distance, float relY) {
        super(parent, width, height, distance, relY);
    }

    @Override
    protected float getYaw() {
        return this.getParent().yHeadRot;
    }
}
