/*
 * Client only: declares a Dash key bound to X by default and registers it. On each client tick,
 * every queued press turns into a local dash and a DashMessage sent to the server. The mapping is
 * one static instance shared by registration and the tick listener.
 */
package zenvoza.init;

import org.lwjgl.glfw.GLFW;

import zenvoza.network.DashMessage;
import zenvoza.procedures.DashOnKeyPressedProcedure;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class MbeAbsolumentiumModKeyMappings {
	// The first string is the key's translation key and the last is its settings category.
	public static final KeyMapping DASH = new KeyMapping("key.zenvoza.dash", GLFW.GLFW_KEY_X, "key.categories.zenvoza");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(DASH);
	}

	// No bus is given, so this nested class listens on the game bus where client ticks are posted,
	// while the outer class listens on the mod bus.
	@EventBusSubscriber({Dist.CLIENT})
	public static class KeyEventListener {
		/**
		 * Each press runs the dash on the client, which owns its player's motion, and asks the server
		 * to run it for the same player.
		 */
		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			// Drains every click counted since the last tick, so two presses within one tick dash
			// twice.
			while (DASH.consumeClick()) {
				Player player = Minecraft.getInstance().player;
				// With no world loaded the player is null, so presses are consumed and ignored.
				if (player != null) {
					DashOnKeyPressedProcedure.execute(player.level(), player.getX(), player.getY(), player.getZ(), player);
					PacketDistributor.sendToServer(new DashMessage());
				}
			}
		}
	}
}
