// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/** Draws while use is held, if the player has an arrow or builds in creative; a release shoots, using up an arrow outside creative (the stand-in spawns no arrow entity). */
public class BowItem extends Item {
	public BowItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (!player.getAbilities().instabuild && findArrow(player).isEmpty())
			return InteractionResult.FAIL;
		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 72000;
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		if (!(entity instanceof Player player))
			return false;
		ItemStack arrow = findArrow(player);
		if (!player.getAbilities().instabuild) {
			if (arrow.isEmpty())
				return false;
			arrow.shrink(1);
		}
		return true;
	}

	private static ItemStack findArrow(Player player) {
		Inventory inventory = player.getInventory();
		for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
			Item item = inventory.getItem(slot).getItem();
			if (item == Items.ARROW || item == Items.SPECTRAL_ARROW || item == Items.TIPPED_ARROW)
				return inventory.getItem(slot);
		}
		return ItemStack.EMPTY;
	}
}
