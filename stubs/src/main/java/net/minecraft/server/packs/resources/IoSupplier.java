// Stand-in for Minecraft's IoSupplier: a plain replacement holding only the members this mod calls.
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
	T get() throws IOException;
}
