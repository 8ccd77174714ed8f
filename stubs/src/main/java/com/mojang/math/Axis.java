// Stand-in for Minecraft's Axis: a plain replacement holding only the members this mod calls.
package com.mojang.math;

public class Axis {
}
