/*
 * Gives each entity 2 extra max health for each worn absolumentium armour piece and removes it
 * again when the piece is taken off. It runs on every entity tick before the entity updates. Four
 * boolean flags in the entity's player-variables attachment record which slots currently grant the
 * bonus. On each tick, each slot is compared with its flag, so the bonus is applied or removed
 * only on the tick the state changes, and not on every tick it persists. Each change flips the
 * flag, syncs the variables, adjusts the base max health by 2 and moves current health by 2 in the
 * same direction.
 */
package zenvoza.procedures;

import javax.annotation.Nullable;

import zenvoza.init.MbeAbsolumentiumModItems;
import zenvoza.network.MbeAbsolumentiumModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class ArmorExtraHeartsProcedure {
	/**
	 * This fires for every ticking entity, not only players, so the attachment lookups below also
	 * run for mobs.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity());
	}

	/**
	 * This entry point allows the same check to be run outside the tick event, with no event
	 * object.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The four slot blocks are independent; swapping several pieces in one tick applies or removes
	 * each bonus separately, for example a full set adds 8 max health.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A false flag means the helmet bonus is not yet applied, so only a newly worn helmet is
		// looked for.
		if (!(entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES).HelmetHPVar)) {
			// Entities that are not living get an empty stack, which never matches, so nothing
			// changes for them.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()) {
				{
					MbeAbsolumentiumModVariables.PlayerVariables _vars = entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
					_vars.HelmetHPVar = true;
					// The flag is set before the health changes, so the next tick sees the bonus
					// as applied and does not add it again.
					_vars.syncPlayerVariables(entity);
				}
				// Max health is raised before healing; otherwise setHealth would clamp the extra 2
				// to the old maximum, for example to 20 of 20 instead of 22 of 22.
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_entity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() + 2);
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 2);
			}
		} else {
			// The flag is set, but the helmet is no longer in the head slot, so the bonus is taken
			// back.
			if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get())) {
				{
					MbeAbsolumentiumModVariables.PlayerVariables _vars = entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
					_vars.HelmetHPVar = false;
					_vars.syncPlayerVariables(entity);
				}
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_entity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() - 2);
				// Health is reduced only when it is above 2, so taking off armour can never drop
				// the entity to 0; at 1.5 health, the health is left as it is.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 2) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 2);
				}
			}
		}
		// The chestplate uses the same apply-and-remove cycle as the helmet, tracked by its own
		// flag.
		if (!(entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES).ChestplateHPVar)) {
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()) {
				{
					MbeAbsolumentiumModVariables.PlayerVariables _vars = entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
					_vars.ChestplateHPVar = true;
					_vars.syncPlayerVariables(entity);
				}
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_entity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() + 2);
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 2);
			}
		} else {
			if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get())) {
				{
					MbeAbsolumentiumModVariables.PlayerVariables _vars = entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
					_vars.ChestplateHPVar = false;
					_vars.syncPlayerVariables(entity);
				}
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_entity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() - 2);
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 2) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 2);
				}
			}
		}
		// The leggings use the same cycle, tracked by the leggings flag.
		if (!(entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES).LeggingsHPVar)) {
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()) {
				{
					MbeAbsolumentiumModVariables.PlayerVariables _vars = entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
					_vars.LeggingsHPVar = true;
					_vars.syncPlayerVariables(entity);
				}
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_entity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() + 2);
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 2);
			}
		} else {
			if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get())) {
				{
					MbeAbsolumentiumModVariables.PlayerVariables _vars = entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
					_vars.LeggingsHPVar = false;
					_vars.syncPlayerVariables(entity);
				}
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_entity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() - 2);
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 2) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 2);
				}
			}
		}
		// The boots use the same cycle, tracked by the boots flag, and this is the last of the
		// four slots.
		if (!(entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES).BootsHPVar)) {
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()) {
				{
					MbeAbsolumentiumModVariables.PlayerVariables _vars = entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
					_vars.BootsHPVar = true;
					_vars.syncPlayerVariables(entity);
				}
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_entity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() + 2);
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 2);
			}
		} else {
			if (!((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get())) {
				{
					MbeAbsolumentiumModVariables.PlayerVariables _vars = entity.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
					_vars.BootsHPVar = false;
					_vars.syncPlayerVariables(entity);
				}
				if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(_entity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() - 2);
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 2) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 2);
				}
			}
		}
	}
}
