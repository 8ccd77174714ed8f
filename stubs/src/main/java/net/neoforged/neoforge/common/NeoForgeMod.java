// Stand-in for NeoForge's NeoForgeMod: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class NeoForgeMod {
	// A direct holder, like the stand-in's vanilla Attributes (the stand-in has no attribute registry).
	public static final Holder<Attribute> SWIM_SPEED = Holder.direct(new RangedAttribute("neoforge.swim_speed", 1.0D, 0.0D, 1024.0D));
}
