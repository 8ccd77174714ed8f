// Stand-in for Minecraft's LootTableSubProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.loot;

import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

@FunctionalInterface
public interface LootTableSubProvider {
	void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output);
}
