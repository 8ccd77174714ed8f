// Stand-in for Minecraft's SpawnEggItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
	private static final Map<EntityType<? extends Mob>, SpawnEggItem> BY_ID = new IdentityHashMap<>();
	private final int backgroundColor;
	private final int highlightColor;
	private final EntityType<?> defaultType;

	/**
	 * Nothing spawns when this egg is used, unlike Minecraft's spawn egg, which places its mob.
	 */
	public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.defaultType = defaultType;
		this.backgroundColor = backgroundColor;
		this.highlightColor = highlightColor;
		BY_ID.put(defaultType, this);
	}

	@Nullable
	public static SpawnEggItem byId(@Nullable EntityType<?> type) {
		return BY_ID.get(type);
	}
}
