// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
	public final KeyMapping keyUse = new KeyMapping("key.use", 1, "key.categories.gameplay");
	/** The key mappings that take input: the game's own and those registered by mods. */
	public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyUse));
}
