/*
 * Bow that keeps its draw state in the user's persistent data. use first runs a procedure on the
 * held stack and then vanilla drawing. While BowLoading is set, each draw tick raises BowPull,
 * capped by BowMaxPull from the stack's custom data. Release clears both values before vanilla
 * handles the shot. This class writes neither BowLoading as true nor BowMaxPull; it only reads
 * them.
 */
package zenvoza.item;

import zenvoza.procedures.AbsolumentiumbowRightclickedProcedure;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class AbsolumentiumbowItem extends BowItem {
	public AbsolumentiumbowItem(Item.Properties properties) {
		// Durability is fixed at 384 uses, whatever the register passed in.
		super(properties.durability(384));
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		// The procedure runs before super.use, so whatever it writes is already in place when
		// vanilla decides whether drawing can start.
		AbsolumentiumbowRightclickedProcedure.execute(entity, entity.getItemInHand(hand));
		return super.use(world, entity, hand);
	}

	/**
	 * While loading, each tick of the draw raises BowPull by 1, up to the stack's BowMaxPull.
	 */
	@Override
	public void onUseTick(Level world, LivingEntity entity, ItemStack itemstack, int count) {
		CompoundTag data = entity.getPersistentData();
		if (data.getBoolean("BowLoading"))
			data.putDouble("BowPull", Math.min(data.getDouble("BowPull") + 1, itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("BowMaxPull")));
	}

	@Override
	public boolean releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int time) {
		// Cleared on every release, fired or not, so the next draw starts from 0.
		entity.getPersistentData().putBoolean("BowLoading", false);
		entity.getPersistentData().putDouble("BowPull", 0);
		return super.releaseUsing(itemstack, world, entity, time);
	}
}
