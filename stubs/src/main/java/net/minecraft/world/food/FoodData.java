// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.food;

public class FoodData {
	private float exhaustionLevel;

	public void addExhaustion(float exhaustion) {
		exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40);
	}

	public float getExhaustionLevel() {
		return exhaustionLevel;
	}
}
