/*
 * Returns the entity's stored BowPull value divided by 20, or 0 when the entity is null.
 */
package zenvoza.procedures;

import net.minecraft.world.entity.Entity;

public class AbsolumentiumbowPropertyValueProviderProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return entity.getPersistentData().getDouble("BowPull") / 20;
	}
}
