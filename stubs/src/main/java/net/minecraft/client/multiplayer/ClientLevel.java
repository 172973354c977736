// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension, Difficulty difficulty) {
		super(dimension, true, difficulty);
	}
}
