/*
 * Network payload for the dash. It has no fields, so its codec writes nothing and decodes to the
 * same empty record; only the type id tells it apart. During common setup it queues itself with
 * the mod class, which registers it in both directions. Its handler acts only on copies arriving
 * at the server, where it runs the dash for the sending player.
 */
package zenvoza.network;

import zenvoza.MbeAbsolumentiumMod;
import zenvoza.procedures.DashOnKeyPressedProcedure;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent by the client when its Dash key is pressed; it carries nothing but the press.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record DashMessage() implements CustomPacketPayload {
	public static final Type<DashMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zenvoza", "dash"));
	public static final StreamCodec<RegistryFriendlyByteBuf, DashMessage> STREAM_CODEC = StreamCodec.unit(new DashMessage());

	@Override
	public Type<DashMessage> type() {
		return TYPE;
	}

	public static void handleData(final DashMessage message, final IPayloadContext context) {
		// Only serverbound copies dash, for the sending player where it stands.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The dash runs through the context's work queue, and the returned future carries any
			// exception the work throws.
			context.enqueueWork(() -> {
				Player player = context.player();
				DashOnKeyPressedProcedure.execute(player.level(), player.getX(), player.getY(), player.getZ(), player);
			}).exceptionally(e -> {
				// Any exception from the dash disconnects the sender, with the exception's message
				// as the reason.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Must be queued before payloads are registered, because addNetworkMessage throws after
		// that.
		MbeAbsolumentiumMod.addNetworkMessage(TYPE, STREAM_CODEC, DashMessage::handleData);
	}
}
