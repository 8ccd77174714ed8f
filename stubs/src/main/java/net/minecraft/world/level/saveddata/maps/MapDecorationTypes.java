// Stand-in for Minecraft's MapDecorationTypes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class MapDecorationTypes {
	public static final Holder<MapDecorationType> WHITE_BANNER = register("banner_white", 16383998);
	public static final Holder<MapDecorationType> ORANGE_BANNER = register("banner_orange", 16351261);
	public static final Holder<MapDecorationType> LIGHT_BLUE_BANNER = register("banner_light_blue", 3847130);
	public static final Holder<MapDecorationType> YELLOW_BANNER = register("banner_yellow", 16701501);
	public static final Holder<MapDecorationType> LIME_BANNER = register("banner_lime", 8439583);
	public static final Holder<MapDecorationType> LIGHT_GRAY_BANNER = register("banner_light_gray", 10329495);
	public static final Holder<MapDecorationType> PURPLE_BANNER = register("banner_purple", 8991416);
	public static final Holder<MapDecorationType> BROWN_BANNER = register("banner_brown", 8606770);
	public static final Holder<MapDecorationType> GREEN_BANNER = register("banner_green", 6192150);

	/**
	 * Gives a direct holder that sits in no registry, so it has no key, unlike Minecraft, which
	 * registers each type and returns a reference holder.
	 */
	private static Holder<MapDecorationType> register(String path, int mapColor) {
		return Holder.direct(new MapDecorationType(ResourceLocation.withDefaultNamespace(path), true, mapColor, false, true));
	}
}
