/*
 * Launches an entity forward when its boots carry the zenvoza:dash enchantment at level 1 and the
 * block half a block below it does not occlude. Each tick, the player tick handler clears the
 * DashVar flag once the player is on the ground, and execute refuses to dash while DashVar is set.
 * So there is one dash per airborne stretch, further limited by a 40-tick item cooldown on the
 * boots. A dash sets the velocity from the look direction, sets DashVar, starts the cooldown and
 * adds a little food exhaustion.
 */
package zenvoza.procedures;

import zenvoza.network.MbeAbsolumentiumModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class DashOnKeyPressedProcedure {
	/**
	 * DashVar is cleared once the player is back on the ground, so the next dash can happen.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		MbeAbsolumentiumModVariables.PlayerVariables _vars = player.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
		if (_vars.DashVar && player.onGround()) {
			_vars.DashVar = false;
			_vars.syncPlayerVariables(player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// lookupOrThrow and getOrThrow throw if the enchantment registry or the dash entry is
		// absent, and the level must equal exactly 1, so higher levels do not dash.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
				.getEnchantmentLevel(
						world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("zenvoza:dash")))) == 1
				&& !world.getBlockState(BlockPos.containing(x, y - 0.5, z)).canOcclude()) {
			// While DashVar is true no dash happens; the player's tick clears it on landing.
			if (!entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES).DashVar) {
				// The cooldown is keyed on the boots' item, and only players are checked; other
				// entities skip this test.
				if (!(entity instanceof Player _plr && _plr.getCooldowns().isOnCooldown(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY))) {
					// Horizontal speed is 0.75 times the look direction, and the vertical part is
					// scaled down and given a fixed 0.25 lift; looking level along x gives a
					// velocity of (0.75, 0.25, 0).
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.75, entity.getLookAngle().y * 0.125 + 0.25, entity.getLookAngle().z * 0.75));
					{
						MbeAbsolumentiumModVariables.PlayerVariables _vars = entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
						_vars.DashVar = true;
						_vars.syncPlayerVariables(entity);
					}
					// The cooldown is 5 * 8 = 40 ticks on the boots item.
					if (entity instanceof Player _plr)
						_plr.getCooldowns()
								.addCooldown(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY,
										5 * 8);
					if (entity instanceof Player _player)
						_player.causeFoodExhaustion(0.2f);
				}
			}
		}
	}
}
