// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

/** Enchantments with their levels; a missing one has level 0. */
public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new LinkedHashMap<>());
	private final Map<Holder<Enchantment>, Integer> enchantments;

	private ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
		this.enchantments = Collections.unmodifiableMap(enchantments);
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	public Set<Holder<Enchantment>> keySet() {
		return enchantments.keySet();
	}

	@Override
	public String toString() {
		return enchantments.toString();
	}

	public static class Mutable {
		private final Map<Holder<Enchantment>, Integer> enchantments;

		public Mutable(ItemEnchantments enchantments) {
			this.enchantments = new LinkedHashMap<>(enchantments.enchantments);
		}

		/** Level 0 or below removes the enchantment. */
		public void set(Holder<Enchantment> enchantment, int level) {
			if (level <= 0)
				enchantments.remove(enchantment);
			else
				enchantments.put(enchantment, level);
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(new LinkedHashMap<>(enchantments));
		}
	}
}
