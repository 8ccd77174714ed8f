// Stand-in for Minecraft's ProfilerFiller: a plain replacement holding only the members this mod calls.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
