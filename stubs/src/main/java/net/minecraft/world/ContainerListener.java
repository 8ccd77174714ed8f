// Stand-in for Minecraft's ContainerListener: a plain replacement holding only the members this mod calls.
package net.minecraft.world;

public interface ContainerListener {
	void containerChanged(Container container);
}
