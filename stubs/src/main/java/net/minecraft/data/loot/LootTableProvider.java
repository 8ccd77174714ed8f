// Stand-in for Minecraft's LootTableProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.loot;

import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
	private final PackOutput.PathProvider pathProvider;
	private final Set<ResourceKey<LootTable>> requiredTables;
	private final List<SubProviderEntry> subProviders;
	private final CompletableFuture<HolderLookup.Provider> registries;

	public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
		this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.LOOT_TABLE.location().getPath());
		this.requiredTables = requiredTables;
		this.subProviders = subProviders;
		this.registries = registries;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return this.registries.thenCompose(provider -> {
			Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>();
			for (SubProviderEntry entry : this.subProviders) {
				entry.provider().apply(provider).generate((key, builder) -> {
					if (tables.putIfAbsent(key, builder.setParamSet(entry.paramSet()).build()) != null) throw new IllegalStateException("Duplicate loot table " + key.location());
				});
			}
			for (ResourceKey<LootTable> required : this.requiredTables) {
				if (!tables.containsKey(required)) throw new IllegalStateException("Missing built-in table: " + required.location());
			}
			List<CompletableFuture<?>> futures = new ArrayList<>();
			// Tables are written without the validation pass Minecraft runs over them first, and a
			// missing required table throws at once rather than being reported with other
			// problems.
			tables.forEach((key, table) -> futures.add(DataProvider.saveStable(output, LootTable.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, table).getOrThrow(), this.pathProvider.json(key.location()))));
			return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String getName() {
		return "Loot Tables";
	}

	public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {
	}
}
