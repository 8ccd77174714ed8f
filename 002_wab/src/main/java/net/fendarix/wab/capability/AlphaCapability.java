/*
 * Holds one integer kill count per attached object, registered as a Forge capability by
 * annotation, and copies it to and from a CompoundTag under the key in NBT_KEY.
 */
package net.fendarix.wab.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public class AlphaCapability {
    public static final String NBT_KEY = "alpha_kill_count";
    private int killCount;

    public int getKillCount() {
        return this.killCount;
    }

    public void setKillCount(int killCount) {
        this.killCount = killCount;
    }

    public void increaseKillCount() {
        // Counts up by one but stops at 20, so 19 becomes 20 and 20 stays 20.
        this.killCount = Math.min(this.killCount + 1, 20);
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_(NBT_KEY, this.killCount);
    }

    public void loadNBTData(CompoundTag nbt) {
        this.killCount = nbt.m_128451_(NBT_KEY);
    }
}
