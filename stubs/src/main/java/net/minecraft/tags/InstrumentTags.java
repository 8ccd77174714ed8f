// Stand-in for Minecraft's InstrumentTags: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

public class InstrumentTags {
}
