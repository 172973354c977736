// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

/** An enchantment as its data file defines it; the stand-in keeps the name and the max level. */
public class Enchantment {
	private final Component description;
	private final int maxLevel;

	public Enchantment(Component description, int maxLevel) {
		this.description = description;
		this.maxLevel = maxLevel;
	}

	public Component description() {
		return description;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
