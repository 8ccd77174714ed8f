// Stand-in for Minecraft's TimeUtil: a plain replacement holding only the members this mod calls.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
	public static UniformInt rangeOfSeconds(int minSeconds, int maxSeconds) {
		return UniformInt.of(minSeconds * 20, maxSeconds * 20);
	}
}
