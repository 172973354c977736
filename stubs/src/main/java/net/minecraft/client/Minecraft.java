// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

/** The client: its own player (null until one joins), its options and its connection. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public final Options options = new Options();
	private final ClientPacketListener connection = new ClientPacketListener();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}
}
