/*
 * Chooses the crusher's texture, using a sleeping skin while it sleeps. It also tells the shared
 * model base when to rotate the head, and scales a baby's head by 1.25.
 */
package net.fendarix.wab.entity.render.model;

import net.minecraft.resources.ResourceLocation;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Crusher;

public class CrusherModel extends WabEntityModel<Crusher> {

    private static final ResourceLocation TEXTURE = WanAncientBeasts.resource("textures/entity/crusher.png");
    private static final ResourceLocation SLEEPING = WanAncientBeasts.resource("textures/entity/crusher_sleeping.png");

    public CrusherModel() {
        super("crusher");
    }

    @Override
    public ResourceLocation getTextureResource(Crusher animatable) {
        return animatable.isSleeping() ? SLEEPING : TEXTURE;
    }

    @Override
    public boolean canTurnHead(Crusher animatable) {
        // Head tracking is off during any attack state other than NONE, while isIdle2 is true and
        // while sleeping, leaving the head as the animation poses it.
        return animatable.getStateAttack() == Crusher.StateAttack.NONE && !animatable.isIdle2() && !animatable.isSleeping();
    }

    @Override
    public float babyHeadScale(Crusher animatable) {
        return 1.25F;
    }
}
