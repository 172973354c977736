// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** A named key: counts its presses until they are consumed, and knows whether it is held. */
public class KeyMapping {
	private final String name;
	private final InputConstants.Key key;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keysym, String category) {
		this.name = name;
		this.key = InputConstants.getKey(keysym, -1);
		this.category = category;
	}

	/** A press of that key, as the game delivers it to the registered mappings. */
	public static void click(InputConstants.Key key) {
		for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings)
			if (mapping.key.equals(key))
				mapping.clickCount++;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}
}
