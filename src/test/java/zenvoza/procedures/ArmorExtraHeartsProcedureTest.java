/*
 * Checks that each worn Absolumentium armor piece raises max health by 2, one heart, and takes it
 * back when removed, on players and on mobs alike. Tests equip pieces through the inventory's
 * armor list or through setItemSlot, tick the entity in a shared server level, and read
 * getMaxHealth and getHealth. A second tick shows the bonus is added once rather than on every
 * tick. Further cases show that a separate max-health modifier keeps its own amount and that armor
 * of another material adds nothing.
 */
package zenvoza.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import zenvoza.init.MbeAbsolumentiumModItems;
import zenvoza.init.MbeAbsolumentiumModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.Level;
import standin.Launcher;

class ArmorExtraHeartsProcedureTest {
	/**
	 * One server level serves every test; each test makes a new player with a random UUID, so
	 * nothing on an entity carries from one test to the next.
	 */
	private static final ServerLevel LEVEL = new ServerLevel(Level.OVERWORLD, Difficulty.NORMAL);

	@BeforeAll
	static void load() {
		Launcher.load();
	}

	private static ServerPlayer player() {
		return new ServerPlayer(LEVEL, new GameProfile(UUID.randomUUID(), "Steve"));
	}

	@Test
	void eachPieceAddsOneHeartOnceAndTakesItBackOnceWhenRemoved() {
		ServerPlayer player = player();
		Inventory inventory = player.getInventory();
		// Armor list indexes run from the feet up: 0 boots, 1 leggings, 2 chestplate, 3 helmet.
		inventory.armor.set(0, new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()));
		inventory.armor.set(1, new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get()));
		inventory.armor.set(2, new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()));
		inventory.armor.set(3, new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get()));
		LEVEL.tickEntity(player);
		// The base of 20 plus 2 for each of the 4 pieces gives 28, and current health is raised to
		// 28 as well, not only the max.
		assertEquals(28, player.getMaxHealth());
		assertEquals(28, player.getHealth());
		// A second tick with the same pieces on must still give 28, so the bonus is not added
		// again.
		LEVEL.tickEntity(player);
		assertEquals(28, player.getMaxHealth());

		player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		LEVEL.tickEntity(player);
		// Taking off the helmet gives 28 - 2 = 26, and full health drops with it.
		assertEquals(26, player.getMaxHealth());
		assertEquals(26, player.getHealth());

		// At 2 health or less a removed piece lowers the max alone, never health to 0.
		player.setHealth(2);
		player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		LEVEL.tickEntity(player);
		assertEquals(24, player.getMaxHealth());
		assertEquals(2, player.getHealth());
	}

	@Test
	void aHealthBoostWornWhilePuttingAPieceOnEndsWithTheBoost() {
		ServerPlayer player = player();
		ResourceLocation boost = ResourceLocation.withDefaultNamespace("effect.health_boost");
		// Adds 4 max health as a transient modifier under a health-boost id that is separate from
		// the armor's.
		player.getAttribute(Attributes.MAX_HEALTH).addTransientModifier(new AttributeModifier(boost, 4, AttributeModifier.Operation.ADD_VALUE));
		player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get()));
		LEVEL.tickEntity(player);
		// 20 + 4 from the boost + 2 from the chestplate = 26.
		assertEquals(26, player.getMaxHealth());
		player.getAttribute(Attributes.MAX_HEALTH).removeModifier(boost);
		// Removing only the boost leaves 22, so the chestplate's 2 is kept as its own amount and
		// not merged into the boost.
		assertEquals(22, player.getMaxHealth());
		player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		LEVEL.tickEntity(player);
		// Back to the base of 20 once the chestplate is off as well.
		assertEquals(20, player.getMaxHealth());
	}

	@Test
	void aPieceOfAnotherMaterialAddsNothing() {
		// An armor material built here rather than the mod's, with a helmet defense of 2.
		ArmorMaterial other = new ArmorMaterial(15, Map.of(ArmorType.HELMET, 2), 9, MbeAbsolumentiumModSounds.ITEM_ARMOR_EQUIP_ABSOLUMENTIUM, 0f, 0f, null, null);
		ServerPlayer player = player();
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(new ArmorItem(other, ArmorType.HELMET, new Item.Properties())));
		LEVEL.tickEntity(player);
		assertEquals(20, player.getMaxHealth());
	}

	@Test
	void aMobWearingAPieceGainsTheSameHeart() {
		Skeleton skeleton = new Skeleton(LEVEL);
		skeleton.setItemSlot(EquipmentSlot.FEET, new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()));
		LEVEL.tickEntity(skeleton);
		// Ticked twice, as with the player, so the mob also gains the heart only once: 20 + 2 =
		// 22.
		LEVEL.tickEntity(skeleton);
		assertEquals(22, skeleton.getMaxHealth());
	}
}
