/*
 * Tests the eight boolean flags that MbeAbsolumentiumModVariables keeps in a player attachment.
 * The checks cover: the flags survive save and load, and a flag missing from saved data loads as
 * false; login, respawn and dimension change copy the server's values to the client; a copy sent
 * to the server changes nothing; a clone copies all eight unless the player died; and a failure
 * while applying a sync disconnects with the failure's message.
 */
package zenvoza.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import zenvoza.network.MbeAbsolumentiumModVariables.PlayerVariables;
import zenvoza.network.MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import standin.Launcher;

class MbeAbsolumentiumModVariablesTest {
	private static final ServerLevel LEVEL = new ServerLevel(Level.OVERWORLD, Difficulty.NORMAL);

	@BeforeAll
	static void load() {
		Launcher.load();
	}

	private static List<Boolean> flags(Player player) {
		PlayerVariables v = player.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
		// Fixed order, so two players' flags compare as lists.
		return List.of(v.DoubleJumpVar, v.DashVar, v.HelmetHPVar, v.ChestplateHPVar, v.LeggingsHPVar, v.BootsHPVar, v.InfiniteBreathingVar, v.IsItMagicVar);
	}

	/** A server player with every other flag set, starting with DoubleJumpVar. */
	private static ServerPlayer serverPlayerWithFlags() {
		ServerPlayer player = new ServerPlayer(LEVEL, new GameProfile(UUID.randomUUID(), "Steve"));
		PlayerVariables v = player.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES);
		// Sets positions 0, 2, 4 and 6 of the flags list: DoubleJump, HelmetHP, LeggingsHP and
		// InfiniteBreathing.
		v.DoubleJumpVar = v.HelmetHPVar = v.LeggingsHPVar = v.InfiniteBreathingVar = true;
		return player;
	}

	private static Player joinClient(ServerPlayer server) {
		Player client = new Player(new ClientLevel(Level.OVERWORLD, Difficulty.NORMAL), server.getGameProfile());
		// Makes this the client's own player, so client-side handling of a sync applies to it.
		Minecraft.getInstance().player = client;
		return client;
	}

	@Test
	void flagsSurviveSaveAndLoadAndAMissingFlagLoadsFalse() {
		ServerPlayer player = serverPlayerWithFlags();
		player.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES).DashVar = true;
		// The saved tag holds the flags under neoforge:attachments and then
		// zenvoza:player_variables, as the next lines read them.
		CompoundTag saved = player.saveWithoutId(new CompoundTag());
		ServerPlayer loaded = new ServerPlayer(LEVEL, player.getGameProfile());
		loaded.load(saved);
		assertEquals(flags(player), flags(loaded));

		// Removing DoubleJumpVar gives saved data that lacks that flag.
		saved.getCompound("neoforge:attachments").getCompound("zenvoza:player_variables").remove("DoubleJumpVar");
		ServerPlayer older = new ServerPlayer(LEVEL, player.getGameProfile());
		older.load(saved);
		// Before removal the flags were T,T,T,F,T,F,T,F, with Dash also set; only position 0 turns
		// false.
		assertEquals(List.of(false, true, true, false, true, false, true, false), flags(older));
	}

	@Test
	void loginRespawnAndDimensionChangeSendTheServersFlagsToTheClient() {
		// Each constructor builds its event from the server player, and posting it must sync that
		// player's flags to the client.
		List<Function<Player, Event>> events = List.of(PlayerEvent.PlayerLoggedInEvent::new, PlayerEvent.PlayerRespawnEvent::new, PlayerEvent.PlayerChangedDimensionEvent::new);
		for (Function<Player, Event> event : events) {
			ServerPlayer server = serverPlayerWithFlags();
			Player client = joinClient(server);
			NeoForge.EVENT_BUS.post(event.apply(server));
			assertEquals(flags(server), flags(client));
		}
	}

	@Test
	void aServerboundCopyChangesNothing() {
		ServerPlayer server = new ServerPlayer(LEVEL, new GameProfile(UUID.randomUUID(), "Alex"));
		Player client = joinClient(server);
		// A fully flagged copy is sent toward the server, yet the server player keeps all eight
		// false and the client matches it, so only clientbound copies take effect.
		PacketDistributor.sendToServer(new PlayerVariablesSyncMessage(serverPlayerWithFlags().getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES)));
		assertEquals(flags(client), flags(server));
		assertFalse(flags(server).contains(true));
	}

	@Test
	void cloneCopiesAllEightUnlessThePlayerDied() {
		ServerPlayer original = serverPlayerWithFlags();
		original.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES).IsItMagicVar = true;
		ServerPlayer returned = new ServerPlayer(LEVEL, original.getGameProfile());
		// The false argument marks a clone not caused by death, so all eight flags, IsItMagicVar
		// included, must carry over.
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(returned, original, false));
		assertEquals(flags(original), flags(returned));

		ServerPlayer respawned = new ServerPlayer(LEVEL, original.getGameProfile());
		// After a death clone every flag ends false, including the respawned player's own DashVar.
		respawned.getData(MbeAbsolumentiumModVariables.PLAYER_VARIABLES).DashVar = true;
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, original, true));
		assertFalse(flags(respawned).contains(true));
	}

	@Test
	void aFailureWhileApplyingDisconnectsWithItsMessage() {
		Connection connection = new Connection();
		// The context reports a clientbound copy but throws when asked for its player, as when the
		// client has no player yet.
		PlayerVariablesSyncMessage.handleData(new PlayerVariablesSyncMessage(new PlayerVariables()), new IPayloadContext() {
			@Override
			public PacketFlow flow() {
				return PacketFlow.CLIENTBOUND;
			}

			@Override
			public Player player() {
				throw new IllegalStateException("no player yet");
			}

			@Override
			public Connection connection() {
				return connection;
			}

			@Override
			public CompletableFuture<Void> enqueueWork(Runnable work) {
				// Runs the work at once on the calling thread, so the failure and the disconnect
				// happen before handleData returns.
				return CompletableFuture.runAsync(work, Runnable::run);
			}
		});
		assertTrue(connection.getDisconnectReason().getString().contains("no player yet"));
	}
}
