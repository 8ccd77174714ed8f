// Stand-in for Minecraft's LogUtils: a plain replacement holding only the members this mod calls.
package com.mojang.logging;

public class LogUtils {
}
