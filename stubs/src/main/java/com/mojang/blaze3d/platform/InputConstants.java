// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
	/** A keyboard key by its GLFW key code. */
	public record Key(int value) {
	}

	public static Key getKey(int keysym, int scancode) {
		return new Key(keysym);
	}
}
