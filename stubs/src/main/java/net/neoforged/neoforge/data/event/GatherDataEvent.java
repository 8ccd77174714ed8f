// Stand-in for NeoForge's GatherDataEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
	private final DataGenerator generator;
	private final ExistingFileHelper existingFileHelper;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final boolean includeClient;
	private final boolean includeServer;

	public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, CompletableFuture<HolderLookup.Provider> lookupProvider, boolean includeClient, boolean includeServer) {
		this.generator = generator;
		this.existingFileHelper = existingFileHelper;
		this.lookupProvider = lookupProvider;
		this.includeClient = includeClient;
		this.includeServer = includeServer;
	}

	public DataGenerator getGenerator() {
		return this.generator;
	}

	public ExistingFileHelper getExistingFileHelper() {
		return this.existingFileHelper;
	}

	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		return this.lookupProvider;
	}

	public boolean includeClient() {
		return this.includeClient;
	}

	public boolean includeServer() {
		return this.includeServer;
	}
}
