// Stand-in for Minecraft's SimplePreparableReloadListener: a plain replacement holding only the members this mod calls.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
	@Override
	public final CompletableFuture<Void> reload(ResourceManager resourceManager, ProfilerFiller profiler, Executor backgroundExecutor, Executor gameExecutor) {
		// Apply follows prepare directly; Minecraft first waits on a barrier for all listeners.
		return CompletableFuture.supplyAsync(() -> this.prepare(resourceManager, profiler), backgroundExecutor)
			.thenAcceptAsync(prepared -> this.apply(prepared, resourceManager, profiler), gameExecutor);
	}

	protected abstract T prepare(ResourceManager resourceManager, ProfilerFiller profiler);

	protected abstract void apply(T prepared, ResourceManager resourceManager, ProfilerFiller profiler);
}
