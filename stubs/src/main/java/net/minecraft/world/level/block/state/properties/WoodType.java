// Stand-in for Minecraft's WoodType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.state.properties;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public record WoodType(String name, BlockSetType setType) {
	private static final Map<String, WoodType> TYPES = new LinkedHashMap<>();
	/**
	 * Unknown names decode to null here, whereas Minecraft's codec reports a decode error instead.
	 */
	public static final Codec<WoodType> CODEC = Codec.STRING.xmap(TYPES::get, WoodType::name);
	public static final WoodType OAK = register(new WoodType("oak", BlockSetType.OAK));

	public static WoodType register(WoodType type) {
		TYPES.put(type.name(), type);
		return type;
	}

	public static Stream<WoodType> values() {
		return TYPES.values().stream();
	}
}
