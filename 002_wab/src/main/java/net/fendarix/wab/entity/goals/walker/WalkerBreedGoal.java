package net.fendarix.wab.entity.goals.walker;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;
import net.fendarix.wab.entity.Walker;

/**
 * Same pairing as the Eater goal, with a wider search box and a larger m_20280_ limit.
 */
public class WalkerBreedGoal extends Goal {
    private static final TargetingConditions PARTNER_TARGETING = TargetingConditions.m_148353_().m_26883_(8.0).m_148355_();
    protected final Walker eater;
    protected final Level level;
    @Nullable
    protected Walker partner;
    private int loveTime;
    private final double speedModifier;

    public WalkerBreedGoal(Walker pAnimal, double pSpeedModifier) {
        this.eater = pAnimal;
        this.level = pAnimal.m_9236_();
        this.speedModifier = pSpeedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!this.eater.m_27593_()) {
            return false;
        } else {
            // partner is only set here, so m_8045_ and m_8037_ rely on it being non-null while the
            // goal runs.
            this.partner = this.getFreePartner();
            return this.partner != null;
        }
    }

    @Override
    public boolean m_8045_() {
        // Stops once loveTime reaches 60 or the partner fails any of the checks.
        return this.partner.m_6084_() && this.partner.m_27593_() && this.loveTime < 60 && !this.partner.m_293628_();
    }

    @Override
    public void m_8041_() {
        this.partner = null;
        // Reset so that the next run counts loveTime from zero.
        this.loveTime = 0;
    }

    @Override
    public void m_8037_() {
        this.eater.m_21563_().m_24960_(this.partner, 10.0F, (float)this.eater.m_8132_());
        this.eater.m_21573_().m_5624_(this.partner, this.speedModifier);
        ++this.loveTime;
        // breed needs both the tick count and an m_20280_ value under 16, compared with 10 for the
        // Eater.
        if (this.loveTime >= m_183277_(60) && this.eater.m_20280_(this.partner) < 16) {
            this.breed();
        }
    }

    @Nullable
    private Walker getFreePartner() {
        // Searches a box grown by 24 around eater; an empty list, or no candidate passing the
        // checks, returns null.
        List<Walker> list = this.level.m_45971_(Walker.class, PARTNER_TARGETING, this.eater, this.eater.m_20191_().m_82400_(24.0));
        double d0 = Double.MAX_VALUE;
        Walker animal = null;
        for(Walker animal1 : list) {
            // Strict less-than keeps the first of equally near candidates.
            if (this.eater.m_7848_(animal1) && !animal1.m_293628_() && this.eater.m_20280_(animal1) < d0) {
                animal = animal1;
                d0 = this.eater.m_20280_(animal1);
            }
        }
        return animal;
    }

    protected void breed() {
        // The cast throws ClassCastException unless level is a ServerLevel.
        this.eater.m_27563_((ServerLevel)this.level, this.partner);
    }
}
