// Stand-in for Minecraft's InputConstants: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public static final int KEY_C = 67;

	public static Key getKey(int keyCode, int scanCode) {
		return new Key(keyCode);
	}

	public static final class Key {
		private final int value;

		public Key(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof Key other && other.value == this.value;
		}

		@Override
		public int hashCode() {
			return this.value;
		}
	}
}
