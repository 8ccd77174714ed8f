// Stand-in for NeoForge's AdvancementProvider: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

/**
 * Implements DataProvider directly here, whereas NeoForge's AdvancementProvider extends the
 * vanilla AdvancementProvider.
 */
public class AdvancementProvider implements DataProvider {
	private final PackOutput.PathProvider pathProvider;
	private final CompletableFuture<HolderLookup.Provider> registries;
	private final ExistingFileHelper existingFileHelper;
	private final List<AdvancementGenerator> generators;

	public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper existingFileHelper, List<AdvancementGenerator> generators) {
		this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
		this.registries = registries;
		this.existingFileHelper = existingFileHelper;
		this.generators = List.copyOf(generators);
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return this.registries.thenCompose(provider -> {
			Set<ResourceLocation> seen = new HashSet<>();
			List<CompletableFuture<?>> futures = new ArrayList<>();
			Consumer<AdvancementHolder> saver = holder -> {
				if (!seen.add(holder.id()))
					throw new IllegalStateException("Duplicate advancement " + holder.id());
				futures.add(DataProvider.saveStable(output, provider, Advancement.CODEC, holder.value(), this.pathProvider.json(holder.id())));
			};
			for (AdvancementGenerator generator : this.generators)
				generator.generate(provider, saver, this.existingFileHelper);
			return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String getName() {
		return "Advancements";
	}

	public interface AdvancementGenerator {
		void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> saver, ExistingFileHelper existingFileHelper);
	}
}
