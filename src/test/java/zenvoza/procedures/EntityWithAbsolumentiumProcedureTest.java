/*
 * Checks the gear the mod gives mobs when they join a level, by posting EntityJoinLevelEvent on
 * the NeoForge bus directly and reading every equipment slot back. A skeleton in the End gets a
 * bow unless the difficulty is peaceful, and gets nothing in the Overworld. A client level, or a
 * join loaded from disk, adds nothing. Zombie villagers in the End on hard, sampled many times,
 * must between them show exactly the sword, the four armor pieces and a totem of undying.
 */
package zenvoza.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zenvoza.init.MbeAbsolumentiumModItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import standin.Launcher;

class EntityWithAbsolumentiumProcedureTest {
	@BeforeAll
	static void load() {
		Launcher.load();
	}

	private static <T extends LivingEntity> T join(T entity) {
		// The last argument, loadedFromDisk, is false, so this is a fresh spawn.
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, entity.level(), false));
		return entity;
	}

	private static Set<Item> gear(LivingEntity entity) {
		Set<Item> items = new HashSet<>();
		// Collects the item from each non-empty slot into a set, which discards both counts and
		// which slot held each item.
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (!entity.getItemBySlot(slot).isEmpty())
				items.add(entity.getItemBySlot(slot).getItem());
		return items;
	}

	@Test
	void aSkeletonJoiningTheEndHoldsABowUnlessPeaceful() {
		// Only the main hand is checked for these difficulties.
		for (Difficulty difficulty : List.of(Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD))
			assertEquals(Items.BOW, join(new Skeleton(new ServerLevel(Level.END, difficulty))).getMainHandItem().getItem());
		assertEquals(Set.of(), gear(join(new Skeleton(new ServerLevel(Level.END, Difficulty.PEACEFUL)))));
		// The Overworld on hard gives no gear at all.
		assertEquals(Set.of(), gear(join(new Skeleton(new ServerLevel(Level.OVERWORLD, Difficulty.HARD)))));
	}

	@Test
	void onlyAFreshJoinOnTheServerRollsGear() {
		assertEquals(Set.of(), gear(join(new Skeleton(new ClientLevel(Level.END, Difficulty.HARD)))));
		Skeleton reloaded = new Skeleton(new ServerLevel(Level.END, Difficulty.HARD));
		// Gear the mob already has; with loadedFromDisk true it is kept as it is and nothing else
		// is added.
		reloaded.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get()));
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(reloaded, reloaded.level(), true));
		assertEquals(Set.of(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get()), gear(reloaded));
	}

	@Test
	void zombieVillagersInTheEndOnHardGetEveryPieceAndNothingElse() {
		ServerLevel end = new ServerLevel(Level.END, Difficulty.HARD);
		Set<Item> seen = new HashSet<>();
		// Gear is rolled at random, so 500 joins are sampled to see each possible item; the set
		// comparison fails on a missing item or on any extra one.
		for (int i = 0; i < 500; i++)
			seen.addAll(gear(join(new ZombieVillager(end))));
		assertEquals(Set.of(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get(), Items.TOTEM_OF_UNDYING, MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get(),
				MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get(), MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get(), MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get()), seen);
	}
}
