// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) {
		stack.set(DataComponents.ENCHANTMENTS, enchantments);
	}

	/**
	 * Level 0 leaves the stack as it is. Above 0 the stand-in adds one of the candidates, picked at
	 * random, at a random level up to its max; the game's weighing by level and item is not modelled.
	 */
	public static ItemStack enchantItem(RandomSource random, ItemStack stack, int level, Stream<Holder<Enchantment>> candidates) {
		List<Holder<Enchantment>> list = candidates.toList();
		if (level <= 0 || list.isEmpty())
			return stack;
		Holder<Enchantment> picked = list.get(random.nextInt(list.size()));
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
		enchantments.set(picked, 1 + random.nextInt(picked.value().getMaxLevel()));
		setEnchantments(stack, enchantments.toImmutable());
		return stack;
	}
}
