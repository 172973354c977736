// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** 36 item slots (0 to 8 the hotbar), then 4 armour slots (feet first), then the off hand. */
public class Inventory {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	public int selected;
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);

	public ItemStack getSelected() {
		// Reads any of the 36 slots; the game gives EMPTY unless selected is 0 to 8.
		return items.get(selected);
	}

	public int getContainerSize() {
		return items.size() + armor.size() + offhand.size();
	}

	public ItemStack getItem(int slot) {
		for (NonNullList<ItemStack> compartment : compartments) {
			if (slot < compartment.size())
				return compartment.get(slot);
			slot -= compartment.size();
		}
		return ItemStack.EMPTY;
	}

	public void setItem(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> compartment : compartments) {
			if (slot < compartment.size()) {
				compartment.set(slot, stack);
				return;
			}
			slot -= compartment.size();
		}
	}

	public boolean contains(Predicate<ItemStack> predicate) {
		return compartments.stream().flatMap(List::stream).anyMatch(predicate);
	}

	/**
	 * Does nothing; the game bumps a change counter.
	 */
	public void setChanged() {
	}
}
