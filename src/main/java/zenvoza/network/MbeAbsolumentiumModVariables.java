/*
 * Keeps eight boolean flags per player as a saved data attachment and mirrors them to that
 * player's client. PLAYER_VARIABLES gives each player a PlayerVariables object, which serializeNBT
 * and deserializeNBT turn to and from a CompoundTag, both for saving and for the network. On
 * login, respawn and dimension change the server sends the whole set in a
 * PlayerVariablesSyncMessage, and the client handler copies it into its own attachment.
 * clonePlayer rebuilds the attachment for the new player entity and keeps the flags only when the
 * clone is not caused by a death.
 */
package zenvoza.network;

import java.util.function.Supplier;

import zenvoza.MbeAbsolumentiumMod;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class MbeAbsolumentiumModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "zenvoza");
	/**
	 * A player with no stored data gets a fresh all-false PlayerVariables; serializable makes the
	 * attachment save and load through serializeNBT and deserializeNBT.
	 */
	public static final Supplier<AttachmentType<MbeAbsolumentiumModVariables.PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new MbeAbsolumentiumModVariables.PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Runs during common setup and hands the sync payload's type, codec and handler to
		// MbeAbsolumentiumMod.addNetworkMessage.
		MbeAbsolumentiumMod.addNetworkMessage(MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage.TYPE, MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage.STREAM_CODEC, MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The ServerPlayer check confines the send to the server side; respawn and dimension
			// change repeat it so a rebuilt client player receives the values again.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Reads from the old entity before setData replaces the new entity's attachment.
			MbeAbsolumentiumModVariables.PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			MbeAbsolumentiumModVariables.PlayerVariables clone = new MbeAbsolumentiumModVariables.PlayerVariables();
			// A death leaves every flag at its false default, while any other clone copies all
			// eight. A new field must be added here as well as in serializeNBT and deserializeNBT,
			// or it is lost.
			if (!event.isWasDeath()) {
				clone.DoubleJumpVar = original.DoubleJumpVar;
				clone.DashVar = original.DashVar;
				clone.HelmetHPVar = original.HelmetHPVar;
				clone.ChestplateHPVar = original.ChestplateHPVar;
				clone.LeggingsHPVar = original.LeggingsHPVar;
				clone.BootsHPVar = original.BootsHPVar;
				clone.InfiniteBreathingVar = original.InfiniteBreathingVar;
				clone.IsItMagicVar = original.IsItMagicVar;
			}
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Flags start false, which is also what getBoolean returns for a key missing from the tag,
		 * so data saved before a flag existed loads as false.
		 */
		public boolean DoubleJumpVar = false;
		public boolean DashVar = false;
		public boolean HelmetHPVar = false;
		public boolean ChestplateHPVar = false;
		public boolean LeggingsHPVar = false;
		public boolean BootsHPVar = false;
		public boolean InfiniteBreathingVar = false;
		public boolean IsItMagicVar = false;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			// Each key string must match the one read back in deserializeNBT.
			nbt.putBoolean("DoubleJumpVar", DoubleJumpVar);
			nbt.putBoolean("DashVar", DashVar);
			nbt.putBoolean("HelmetHPVar", HelmetHPVar);
			nbt.putBoolean("ChestplateHPVar", ChestplateHPVar);
			nbt.putBoolean("LeggingsHPVar", LeggingsHPVar);
			nbt.putBoolean("BootsHPVar", BootsHPVar);
			nbt.putBoolean("InfiniteBreathingVar", InfiniteBreathingVar);
			nbt.putBoolean("IsItMagicVar", IsItMagicVar);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			DoubleJumpVar = nbt.getBoolean("DoubleJumpVar");
			DashVar = nbt.getBoolean("DashVar");
			HelmetHPVar = nbt.getBoolean("HelmetHPVar");
			ChestplateHPVar = nbt.getBoolean("ChestplateHPVar");
			LeggingsHPVar = nbt.getBoolean("LeggingsHPVar");
			BootsHPVar = nbt.getBoolean("BootsHPVar");
			InfiniteBreathingVar = nbt.getBoolean("InfiniteBreathingVar");
			IsItMagicVar = nbt.getBoolean("IsItMagicVar");
		}

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer can be sent to, so a call with a client-side or non-player
			// entity does nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zenvoza", "player_variables_sync"));
		/**
		 * The wire format is the whole flag set as one NBT compound, the same shape used for
		 * saving.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data.serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
					// Decoding fills a fresh PlayerVariables rather than any player's existing
					// object.
					MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage message = new MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage(new MbeAbsolumentiumModVariables.PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Only server-to-client messages are applied; this payload arriving on the server is
			// ignored.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// enqueueWork moves the update onto the main thread, and the
				// serialize-then-deserialize copy updates the client's existing attachment in
				// place. If that work fails, the connection is closed with the exception's
				// message.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
