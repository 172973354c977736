// Stand-in for NeoForge 21.4 (stubs/, not NeoForge): plain, with only what the mod calls.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import standin.Launcher;

/**
 * Sends a payload through its registered codec and hands the copy that is read back to its
 * registered handler, on the receiving side: the client's own player for clientbound, the server's
 * player with the client player's id for serverbound. An unregistered payload is refused.
 */
public final class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Player client = Minecraft.getInstance().player;
		boolean toThisClient = client != null && client.getUUID().equals(player.getUUID());
		deliver(payload, PacketFlow.CLIENTBOUND, toThisClient ? client : null, Minecraft.getInstance().getConnection().getConnection());
	}

	public static void sendToServer(CustomPacketPayload payload) {
		Player client = Minecraft.getInstance().player;
		deliver(payload, PacketFlow.SERVERBOUND, client == null ? null : Launcher.SERVER_PLAYERS.get(client.getUUID()), new Connection());
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(T payload, PacketFlow flow, Player receiver, Connection connection) {
		PayloadRegistrar.Registered<T> registered = (PayloadRegistrar.Registered<T>) PayloadRegistrar.PLAY_PAYLOADS.get(payload.type());
		if (registered == null)
			throw new UnsupportedOperationException("Payload " + payload.type().id() + " was never registered");
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Registry.ACCESS);
		registered.codec().encode(buffer, payload);
		T received = registered.codec().decode(buffer);
		if (receiver != null)
			registered.handler().handle(received, new IPayloadContext() {
				@Override
				public PacketFlow flow() {
					return flow;
				}

				@Override
				public Player player() {
					return receiver;
				}

				@Override
				public Connection connection() {
					return connection;
				}

				@Override
				public CompletableFuture<Void> enqueueWork(Runnable work) {
					try {
						work.run();
						return CompletableFuture.completedFuture(null);
					} catch (RuntimeException e) {
						return CompletableFuture.failedFuture(e);
					}
				}
			});
	}
}
