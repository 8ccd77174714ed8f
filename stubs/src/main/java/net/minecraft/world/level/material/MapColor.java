// Stand-in for Minecraft's MapColor: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.material;

public final class MapColor {
	public static final MapColor NONE = new MapColor(0, 0);
	public static final MapColor SAND = new MapColor(2, 16247203);
	public static final MapColor ICE = new MapColor(5, 10526975);
	public static final MapColor PLANT = new MapColor(7, 31744);
	public static final MapColor COLOR_ORANGE = new MapColor(15, 14188339);
	public static final MapColor COLOR_YELLOW = new MapColor(18, 15066419);
	public static final MapColor COLOR_LIGHT_GREEN = new MapColor(19, 8375321);
	public static final MapColor COLOR_BLUE = new MapColor(25, 3361970);
	public static final MapColor COLOR_BROWN = new MapColor(26, 6704179);
	public static final MapColor COLOR_RED = new MapColor(28, 10040115);
	public final int col;
	public final int id;

	/**
	 * Skips Minecraft's 0 to 63 id check and its by-id table registration.
	 */
	private MapColor(int id, int col) {
		this.id = id;
		this.col = col;
	}
}
