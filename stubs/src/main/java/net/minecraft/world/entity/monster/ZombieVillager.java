// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ZombieVillager extends LivingEntity {
	public ZombieVillager(Level level) {
		super(level);
	}
}
