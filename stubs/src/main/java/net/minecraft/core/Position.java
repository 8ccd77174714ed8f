// Stand-in for Minecraft's Position: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

public interface Position {
	double x();

	double y();

	double z();
}
