/*
 * Tests the bow from right-click through draw to release, with server and client players. In
 * survival without arrows nothing starts. With arrows, the first click writes default values into
 * the stack's custom data, and a later click keeps edits to them. In creative the draw starts
 * without arrows on both sides, and the client learns its mode from the player list. The last test
 * drives ticks and reads the model property: the pull climbs to its maximum, shows as a fraction
 * of it, and resets on release, with one arrow spent.
 */
package zenvoza.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import zenvoza.init.MbeAbsolumentiumModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import standin.Launcher;

class AbsolumentiumbowItemTest {
	/**
	 * One server level shared by every server player these tests create.
	 */
	private static final ServerLevel LEVEL = new ServerLevel(Level.OVERWORLD, Difficulty.NORMAL);

	@BeforeAll
	static void load() {
		Launcher.load();
	}

	private static ItemStack rightClickWithBow(Player player) {
		ItemStack bow = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUMBOW.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, bow);
		// Calls Item.use directly, so the bow's procedure and vanilla's start of drawing run
		// without any input handling.
		bow.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
		return bow;
	}

	private static ServerPlayer serverPlayer() {
		return new ServerPlayer(LEVEL, new GameProfile(UUID.randomUUID(), "Steve"));
	}

	private static boolean loading(Player player) {
		return player.getPersistentData().getBoolean("BowLoading");
	}

	@Test
	void withoutArrowsInSurvivalARightClickChangesNothing() {
		ServerPlayer player = serverPlayer();
		ItemStack bow = rightClickWithBow(player);
		assertFalse(loading(player));
		// When drawing cannot start, the stack gets no custom data at all.
		assertFalse(bow.has(DataComponents.CUSTOM_DATA));
		assertFalse(player.isUsingItem());
	}

	@Test
	void withArrowsTheFirstClickWritesTheDefaultsOnce() {
		ServerPlayer player = serverPlayer();
		// Slot 9 is the first main-inventory slot past the hotbar, so the arrows are found without
		// being held.
		player.getInventory().setItem(9, new ItemStack(Items.SPECTRAL_ARROW, 3));
		ItemStack bow = rightClickWithBow(player);
		assertTrue(loading(player));
		CompoundTag defaults = bow.get(DataComponents.CUSTOM_DATA).copyTag();
		// The defaults are damage 1, speed 1 and a maximum pull of 20, with FirstLoad marking them
		// as written.
		assertTrue(defaults.getBoolean("FirstLoad"));
		assertEquals(1, defaults.getDouble("ProjectileDamage"));
		assertEquals(1, defaults.getDouble("ProjectileSpeed"));
		assertEquals(20, defaults.getDouble("BowMaxPull"));

		// After the damage is edited to 4, a second click keeps that 4, so the defaults are
		// written only on the first load.
		CustomData.update(DataComponents.CUSTOM_DATA, bow, tag -> tag.putDouble("ProjectileDamage", 4));
		bow.getItem().use(LEVEL, player, InteractionHand.MAIN_HAND);
		assertEquals(4, bow.get(DataComponents.CUSTOM_DATA).copyTag().getDouble("ProjectileDamage"));
	}

	@Test
	void inCreativeNoArrowIsNeededOnEitherSide() {
		ServerPlayer server = serverPlayer();
		server.setGameMode(GameType.CREATIVE);
		rightClickWithBow(server);
		assertTrue(loading(server));

		// The client knows its game mode from the server's player list alone.
		Player client = new Player(new ClientLevel(Level.OVERWORLD, Difficulty.NORMAL), server.getGameProfile());
		// Both sides must start loading in creative, or the client's draw would not match the
		// server's.
		Minecraft.getInstance().getConnection().updatePlayerInfo(new PlayerInfo(client.getGameProfile(), GameType.CREATIVE));
		rightClickWithBow(client);
		assertTrue(loading(client));
	}

	@Test
	void drawingRaisesThePullUpToItsMaxAndTheReleaseClearsIt() throws IOException {
		ResourceLocation pullId = ResourceLocation.parse("zenvoza:absolumentiumbow_pull");
		try (InputStream model = getClass().getResourceAsStream("/assets/zenvoza/items/absolumentiumbow.json")) {
			// The bow's model file must name the property id, or the registered property would
			// never be read.
			assertTrue(new String(model.readAllBytes(), StandardCharsets.UTF_8).contains("\"" + pullId + "\""));
		}
		// Decoding the registered unit codec gives the same property instance a model file would
		// get.
		RangeSelectItemModelProperty pull = RangeSelectItemModelProperties.ID_MAPPER.get(pullId).decode();
		ServerPlayer player = serverPlayer();
		player.getInventory().setItem(9, new ItemStack(Items.ARROW, 3));
		ItemStack bow = rightClickWithBow(player);
		// Ten ticks take BowPull from 0 to 10, which the property is expected to show as 10 / 20 =
		// 0.5.
		for (int tick = 0; tick < 10; tick++)
			LEVEL.tickEntity(player);
		assertEquals(0.5f, pull.get(bow, null, player, 0));
		// Fifteen more ticks would reach 25, but the cap holds BowPull at 20, which reads as 1.0.
		for (int tick = 10; tick < 25; tick++)
			LEVEL.tickEntity(player);
		assertEquals(20, player.getPersistentData().getDouble("BowPull"));
		assertEquals(1.0f, pull.get(bow, null, player, 0));

		// Release clears loading and pull, so the property drops to 0, and one of the three arrows
		// is spent, leaving two in slot 9.
		player.releaseUsingItem();
		assertFalse(loading(player));
		assertEquals(0f, pull.get(bow, null, player, 0));
		assertEquals(2, player.getInventory().getItem(9).getCount());
	}
}
