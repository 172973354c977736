/*
 * Checks the client-side zoom of the Absolumentium bow through ViewportEvent.ComputeFov. Each test
 * makes the client's player with a bow in the main hand and arrows in the inventory, holds or
 * releases the shared use key, and samples frames across real sleeps. Holding with the mod's bow
 * ends at 56, and releasing goes back to 70; a vanilla bow leaves 70 unchanged.
 */
package zenvoza.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import zenvoza.init.MbeAbsolumentiumModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import standin.Launcher;

class AbsolumentiumBowZoomWhenRightClickedProcedureTest {
	@BeforeAll
	static void load() {
		Launcher.load();
	}

	/** One frame's field of view, starting from 70 degrees. */
	private static double frame() {
		// Posts a 70-degree event through every listener on the NeoForge bus and returns the field
		// of view they leave behind.
		return NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(70)).getFOV();
	}

	private static Player clientPlayerWithArrows(ItemStack mainHand) {
		Player player = new Player(new ClientLevel(Level.OVERWORLD, Difficulty.NORMAL), new GameProfile(UUID.randomUUID(), "Steve"));
		// Puts 8 arrows in inventory slot 20, away from the hands.
		player.getInventory().setItem(20, new ItemStack(Items.ARROW, 8));
		player.setItemInHand(InteractionHand.MAIN_HAND, mainHand);
		// The client's player is one static field on the single Minecraft instance, so each call
		// replaces the player from the previous test.
		Minecraft.getInstance().player = player;
		return player;
	}

	@Test
	void holdingUseWithTheBowZoomsToFourFifthsAndReleasingZoomsBack() throws InterruptedException {
		clientPlayerWithArrows(new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMBOW.get()));
		Minecraft.getInstance().options.keyUse.setDown(true);
		frame();
		// The zoom is sampled over real elapsed time, so the test sleeps on the wall clock; 56 is
		// four fifths of 70 (70 × 0.8 = 56).
		Thread.sleep(1100);
		assertEquals(56, frame(), 1e-4);

		Minecraft.getInstance().options.keyUse.setDown(false);
		frame();
		Thread.sleep(450);
		// After release, the view must return to the plain 70 within 450 ms.
		assertEquals(70, frame(), 1e-4);
	}

	@Test
	void withoutTheBowTheFieldOfViewIsLeftAsItIs() throws InterruptedException {
		clientPlayerWithArrows(new ItemStack(Items.BOW));
		Minecraft.getInstance().options.keyUse.setDown(true);
		frame();
		Thread.sleep(300);
		assertEquals(70, frame());
		// Releases the key because Options belongs to the one shared Minecraft instance, and the
		// key would otherwise stay down for later tests.
		Minecraft.getInstance().options.keyUse.setDown(false);
	}
}
