// Stand-in for Minecraft's DecoratedPotPatterns: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class DecoratedPotPatterns {
	@Nullable
	public static ResourceKey<DecoratedPotPattern> getPatternFromItem(Item item) {
		if (item == Items.BRICK) return create("base");
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
		return id.getNamespace().equals("minecraft") && id.getPath().endsWith("_pottery_sherd") ? create(id.getPath().replace("_sherd", "_pattern")) : null;
	}

	private static ResourceKey<DecoratedPotPattern> create(String path) {
		return ResourceKey.create(Registries.DECORATED_POT_PATTERN, ResourceLocation.withDefaultNamespace(path));
	}
}
