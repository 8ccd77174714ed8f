// Stand-in for Minecraft's ReloadableServerRegistries: a plain replacement holding only the members this mod calls.
package net.minecraft.server;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
	public static class Holder {
		private final HolderLookup.Provider registries;

		public Holder(HolderLookup.Provider registries) {
			this.registries = registries;
		}

		public LootTable getLootTable(ResourceKey<LootTable> key) {
			return this.registries.lookup(Registries.LOOT_TABLE).flatMap(lookup -> lookup.get(key)).map(net.minecraft.core.Holder::value).orElse(LootTable.EMPTY);
		}
	}
}
