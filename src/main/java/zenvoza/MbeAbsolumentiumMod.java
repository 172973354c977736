/*
 * Sets up the mod when the loader constructs it. Every deferred registry (sounds, blocks, items,
 * tabs, attachment types) is attached to the mod event bus. Network payloads are collected in a
 * static list through addNetworkMessage; DashMessage, for example, adds itself from common setup.
 * When RegisterPayloadHandlersEvent fires, registerNetworking hands each kept payload to the
 * registrar and then closes the list. The order of calls therefore matters: each addNetworkMessage
 * call must come before that event, because any later call throws instead of being silently
 * dropped.
 */
package zenvoza;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import zenvoza.init.MbeAbsolumentiumModBlocks;
import zenvoza.init.MbeAbsolumentiumModItems;
import zenvoza.init.MbeAbsolumentiumModSounds;
import zenvoza.init.MbeAbsolumentiumModTabs;
import zenvoza.network.MbeAbsolumentiumModVariables;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("zenvoza")
public class MbeAbsolumentiumMod {
	public static final Logger LOGGER = LogManager.getLogger(MbeAbsolumentiumMod.class);
	public static final String MODID = "zenvoza";
	/**
	 * Payloads kept by addNetworkMessage until RegisterPayloadHandlersEvent registers them all.
	 */
	private static final List<NetworkMessage<?>> MESSAGES = new ArrayList<>();
	/**
	 * Starts false and is set once, after the registrar has taken every kept payload; from then on
	 * addNetworkMessage refuses new ones.
	 */
	private static boolean networkingRegistered = false;

	public MbeAbsolumentiumMod(IEventBus modEventBus) {
		MbeAbsolumentiumModSounds.REGISTRY.register(modEventBus);
		MbeAbsolumentiumModBlocks.REGISTRY.register(modEventBus);
		MbeAbsolumentiumModItems.REGISTRY.register(modEventBus);
		MbeAbsolumentiumModTabs.REGISTRY.register(modEventBus);
		MbeAbsolumentiumModVariables.ATTACHMENT_TYPES.register(modEventBus);
		// Registered by event class, so registerNetworking runs on the mod bus when payload
		// handlers are being registered.
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, MbeAbsolumentiumMod::registerNetworking);
	}

	/**
	 * Only queues the type, codec and handler; nothing reaches the game until registerNetworking
	 * runs.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.add(new NetworkMessage<>(type, streamCodec, handler));
	}

	private static void registerNetworking(RegisterPayloadHandlersEvent event) {
		// Every kept payload goes both ways; which direction a handler acts on is its own choice.
		PayloadRegistrar registrar = event.registrar(MODID);
		MESSAGES.forEach(message -> message.register(registrar));
		networkingRegistered = true;
	}

	/**
	 * Bundling the three parts in one record keeps them bound to the same payload type T until
	 * registration.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec, IPayloadHandler<T> handler) {
		void register(PayloadRegistrar registrar) {
			registrar.playBidirectional(type, streamCodec, handler);
		}
	}
}
