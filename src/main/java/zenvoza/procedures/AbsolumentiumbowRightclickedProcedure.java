/*
 * Marks an entity as loading its bow when it is in creative mode or carries any arrow type. On the
 * first such use of a given stack, it also writes default projectile and pull values into the
 * stack's custom data. The game mode comes from the server-side player on the server and from the
 * connection's player list on the client. The inventory check matches any stack of the given item.
 */
package zenvoza.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameType;

public class AbsolumentiumbowRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A null game mode never equals CREATIVE, so entities that are not players fall through to
		// the arrow checks, and those checks also return false for them.
		if (getEntityGameType(entity) == GameType.CREATIVE || hasEntityInInventory(entity, new ItemStack(Items.ARROW)) || hasEntityInInventory(entity, new ItemStack(Items.SPECTRAL_ARROW))
				|| hasEntityInInventory(entity, new ItemStack(Items.TIPPED_ARROW))) {
			entity.getPersistentData().putBoolean("BowLoading", true);
			// FirstLoad marks the stack as initialised, so the defaults are written only once per
			// stack and later changes to them are not overwritten.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("FirstLoad"))) {
				// Each update call replaces the stack's custom data with an edited copy, and
				// FirstLoad is written first.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("FirstLoad", true));
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("ProjectileDamage", 1));
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("ProjectileSpeed", 1));
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("BowMaxPull", 20));
			}
		}
	}

	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer) {
			return serverPlayer.gameMode.getGameModeForPlayer();
		} else if (entity instanceof Player player && player.level().isClientSide()) {
			PlayerInfo playerinfo = Minecraft.getInstance().getConnection().getPlayerInfo(player.getGameProfile().getId());
			if (playerinfo != null) {
				return playerinfo.getGameMode();
			}
		}
		// This is reached for entities that are not players and for a client player with no
		// tab-list entry.
		return null;
	}

	private static boolean hasEntityInInventory(Entity entity, ItemStack stack) {
		if (entity instanceof Player player) {
			// isSameItem compares only the item type, so for example any tipped arrow matches
			// whatever its potion.
			return player.getInventory().contains(p -> !p.isEmpty() && ItemStack.isSameItem(p, stack));
		}
		return false;
	}
}
