/*
 * Defines an epic-rarity, fire-resistant item that reports itself as the correct tool for every
 * block.
 */
package zenvoza.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.state.BlockState;

public class AbsolumentiumItem extends Item {
	public AbsolumentiumItem(Item.Properties properties) {
		super(properties.rarity(Rarity.EPIC).fireResistant());
	}

	@Override
	public boolean isCorrectToolForDrops(ItemStack itemstack, BlockState state) {
		// Blocks that need a specific tool therefore still drop their loot when mined with this
		// item.
		return true;
	}
}
