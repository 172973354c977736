// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
	/** Creative building: items and arrows are not used up. */
	public boolean instabuild;
}
