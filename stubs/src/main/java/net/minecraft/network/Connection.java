// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	private Component disconnectReason;

	public void disconnect(Component reason) {
		disconnectReason = reason;
	}

	/** The reason of the last disconnect, or null while connected. */
	public Component getDisconnectReason() {
		return disconnectReason;
	}
}
