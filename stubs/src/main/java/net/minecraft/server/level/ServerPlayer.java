// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import standin.Launcher;

/** A player on the server; making one connects it, so payloads from its client reach it. */
public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();

	public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
		Launcher.SERVER_PLAYERS.put(gameProfile.getId(), this);
	}

	public boolean setGameMode(GameType gameType) {
		gameMode.changeGameModeForPlayer(gameType);
		getAbilities().instabuild = gameType == GameType.CREATIVE;
		return true;
	}
}
