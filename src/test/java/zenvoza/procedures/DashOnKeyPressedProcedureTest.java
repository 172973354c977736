/*
 * Checks the Dash key action on both the server's and the client's copy of one player.
 * joinInTheAir builds the pair from one GameProfile and places each player at y 100 in its own
 * level, wearing boots with the chosen level of zenvoza:dash; it also makes the client copy
 * Minecraft's player. pressDash clicks the X key and posts one client tick. The test then reads
 * each side's motion, exhaustion, boots cooldown and the DashVar flag from the mod's attached
 * player variables. The cases cover a dash, three refusals, and a second dash after landing and
 * the cooldown.
 */
package zenvoza.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;

import zenvoza.init.MbeAbsolumentiumModBlocks;
import zenvoza.init.MbeAbsolumentiumModItems;
import zenvoza.network.MbeAbsolumentiumModVariables;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import standin.Launcher;

class DashOnKeyPressedProcedureTest {
	@BeforeAll
	static void load() {
		Launcher.load();
	}

	private static ItemStack boots(int dashLevel) {
		ItemStack boots = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get());
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		// getOrThrow throws IllegalStateException if no enchantment is registered under
		// zenvoza:dash.
		enchantments.set(Registry.ACCESS.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("zenvoza:dash"))), dashLevel);
		EnchantmentHelper.setEnchantments(boots, enchantments.toImmutable());
		return boots;
	}

	/** The server's player and the client's own, the same player, each in the air at y 100 looking south. */
	private static List<Player> joinInTheAir(int dashLevel) {
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
		// The two players share one profile, and so one UUID, matching how the server and the
		// client each hold their own copy of a single player.
		Player server = new ServerPlayer(new ServerLevel(Level.OVERWORLD, Difficulty.NORMAL), profile);
		Player client = new Player(new ClientLevel(Level.OVERWORLD, Difficulty.NORMAL), profile);
		for (Player player : List.of(server, client)) {
			// No block is set beneath either player, so both start in the air.
			player.setPos(0.5, 100, 0.5);
			player.setItemSlot(EquipmentSlot.FEET, boots(dashLevel));
		}
		Minecraft.getInstance().player = client;
		return List.of(server, client);
	}

	/** A press of the Dash key as the game delivers it, read on the next client tick. */
	private static void pressDash() {
		// Adds one pending press to each mapping in Options.keyMappings that is bound to the X
		// key; the press is acted on only when the client tick below is posted.
		KeyMapping.click(InputConstants.getKey(GLFW.GLFW_KEY_X, 0));
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	private static boolean dashed(Player player) {
		return player.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES).DashVar;
	}

	@Test
	void aPressDashesThePlayerOnBothSides() {
		List<Player> players = joinInTheAir(1);
		pressDash();
		for (Player player : players) {
			Vec3 motion = player.getDeltaMovement();
			// Looking south means the +z direction, so a dash gives 0.75 forward, 0.25 up and no x
			// motion.
			assertEquals(0, motion.x, 1e-9);
			assertEquals(0.25, motion.y, 1e-9);
			assertEquals(0.75, motion.z, 1e-9);
			// Each dash adds 0.2 exhaustion.
			assertEquals(0.2f, player.getFoodData().getExhaustionLevel(), 1e-6);
			// The cooldown is set on the boots stack in the feet slot.
			assertTrue(player.getCooldowns().isOnCooldown(player.getItemBySlot(EquipmentSlot.FEET)));
			// The flag is set on the server copy and the client copy alike.
			assertTrue(dashed(player));
		}
	}

	@Test
	void noDashWithoutTheEnchantmentOnSolidGroundOrWhileTheBootsCoolDown() {
		List<Player> unenchanted = joinInTheAir(0);
		pressDash();
		// Boots with dash at level 0 give no dash.
		unenchanted.forEach(player -> assertFalse(dashed(player)));

		List<Player> overBlock = joinInTheAir(1);
		// A block at y 99, directly under feet at y 100, is enough to refuse the dash even though
		// onGround is never set.
		overBlock.forEach(player -> player.level().setBlockAndUpdate(new BlockPos(0, 99, 0), MbeAbsolumentiumModBlocks.ABSOLUMENTIUMORE.get().defaultBlockState()));
		pressDash();
		overBlock.forEach(player -> assertFalse(dashed(player)));

		List<Player> cooling = joinInTheAir(1);
		// A 10-tick cooldown already on the boots refuses the press.
		cooling.forEach(player -> player.getCooldowns().addCooldown(player.getItemBySlot(EquipmentSlot.FEET), 10));
		pressDash();
		cooling.forEach(player -> assertFalse(dashed(player)));
	}

	@Test
	void afterLandingAndTheCooldownThePlayerDashesAgain() {
		List<Player> players = joinInTheAir(1);
		pressDash();
		for (Player player : players) {
			// Being on the ground for 40 ticks clears the flag, and the second press below
			// succeeding shows that the boots cooldown has also ended by then.
			player.setOnGround(true);
			for (int tick = 0; tick < 40; tick++)
				player.level().tickEntity(player);
			assertFalse(dashed(player));
			// Back in the air with zero motion, so the 0.75 on z checked below can come only from
			// the new dash.
			player.setOnGround(false);
			player.setDeltaMovement(Vec3.ZERO);
		}
		pressDash();
		for (Player player : players) {
			assertTrue(dashed(player));
			assertEquals(0.75, player.getDeltaMovement().z, 1e-9);
		}
	}
}
