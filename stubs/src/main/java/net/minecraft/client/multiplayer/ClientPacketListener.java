// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.Connection;

/** The client's side of its connection, with the player list the server sent it. */
public class ClientPacketListener {
	private final Map<UUID, PlayerInfo> playerInfos = new HashMap<>();
	private final Connection connection = new Connection();

	public PlayerInfo getPlayerInfo(UUID id) {
		return playerInfos.get(id);
	}

	/** What the server's player-list update does: adds or replaces the player's entry. */
	public void updatePlayerInfo(PlayerInfo info) {
		playerInfos.put(info.getProfile().getId(), info);
	}

	public Connection getConnection() {
		return connection;
	}
}
