// Stand-in for Minecraft's PreparableReloadListener: a plain replacement holding only the members this mod calls.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener {
	CompletableFuture<Void> reload(ResourceManager resourceManager, ProfilerFiller profiler, Executor backgroundExecutor, Executor gameExecutor);

	default String getName() {
		return this.getClass().getSimpleName();
	}
}
