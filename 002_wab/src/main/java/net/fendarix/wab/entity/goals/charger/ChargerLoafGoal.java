package net.fendarix.wab.entity.goals.charger;

import net.minecraft.world.entity.ai.goal.Goal;
import net.fendarix.wab.entity.Charger;

public class ChargerLoafGoal extends Goal {
    protected Charger mob;
    protected int probability;
    protected int time;

    /**
     * time is copied into loafTickLeft on each start, so a value of zero or less fails the
     * loafTickLeft > 0 test at once.
     */
    public ChargerLoafGoal(Charger mob, int probability, int time) {
        this.mob = mob;
        this.probability = probability;
        this.time = time;
    }

    @Override
    public boolean m_8036_() {
        return !mob.m_30622_() && !mob.m_20160_() && mob.m_5448_() == null && mob.m_217043_().m_188503_(probability) == 0;
    }

    @Override
    public boolean m_8045_() {
        return mob.loafTickLeft > 0 && mob.m_30622_();
    }

    @Override
    public void m_8056_() {
        mob.m_30665_(true);
        mob.loafTickLeft = time;
    }

    @Override
    public void m_8041_() {
        // Zeroing the counter with the flag keeps a leftover count from passing that test later.
        mob.m_30665_(false);
        mob.loafTickLeft = 0;
    }
}
