/*
 * Tests the mod's creative tab. Its display items are the fourteen items in registration order,
 * followed by one enchanted book per enchantment level, taken from the enchantment lookup the tab
 * is built with. A different tab gets nothing. With storm_caller removed from the lookup, only
 * that enchantment's three books disappear. describe turns each stack into its id plus
 * enchantments, so whole tabs compare as lists of strings.
 */
package zenvoza.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import standin.Launcher;

class MbeAbsolumentiumModTabsTest {
	/**
	 * Expected item ids as describe prints them, in declaration order.
	 */
	private static final List<String> ITEMS = List.of("zenvoza:absolumentium", "zenvoza:absolumentiumsword", "zenvoza:absolumentiumpickaxe", "zenvoza:absolumentiumaxe", "zenvoza:absolumentiumshovel",
			"zenvoza:absolumentiumhoe", "zenvoza:absolumentiumarmor_helmet", "zenvoza:absolumentiumarmor_chestplate", "zenvoza:absolumentiumarmor_leggings", "zenvoza:absolumentiumarmor_boots",
			"zenvoza:absolumentiumore", "zenvoza:absolumentiumblock", "zenvoza:absolumentiumupgradesmithingtemplate", "zenvoza:absolumentiumbow");

	@BeforeAll
	static void load() {
		Launcher.load();
	}

	/** Each entry as its item id, followed by the enchantments it carries with their levels. */
	private static List<String> describe(Collection<ItemStack> entries) {
		List<String> described = new ArrayList<>();
		for (ItemStack stack : entries) {
			ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
			StringBuilder entry = new StringBuilder(stack.getItem().toString());
			// For example, a level-3 storm_caller book becomes "minecraft:enchanted_book
			// zenvoza:storm_caller 3". The cast to Reference is what gives access to each
			// enchantment's key.
			for (Holder<Enchantment> enchantment : enchantments.keySet())
				entry.append(' ').append(((Holder.Reference<Enchantment>) enchantment).key().location()).append(' ').append(enchantments.getLevel(enchantment));
			described.add(entry.toString());
		}
		return described;
	}

	private static List<String> withBooks(String... books) {
		// For example, withBooks("dash 1") returns the fourteen ids followed by
		// "minecraft:enchanted_book zenvoza:dash 1".
		return Stream.concat(ITEMS.stream(), Stream.of(books).map(book -> "minecraft:enchanted_book zenvoza:" + book)).toList();
	}

	private static Collection<ItemStack> buildAbsolumentiumTab(HolderLookup.Provider holders) {
		// Rebuilds the tab against a chosen lookup, so a test can change which enchantments exist.
		return Launcher.buildTab(MbeAbsolumentiumModTabs.ABSOLUMENTIUMCREATIVETAB.getKey(), MbeAbsolumentiumModTabs.ABSOLUMENTIUMCREATIVETAB.get(), new CreativeModeTab.ItemDisplayParameters(holders));
	}

	@Test
	void tabHoldsTheItemsInOrderThenTheSixBooks() {
		// storm_caller gives a separate book for each of levels 1 to 3; every other enchantment
		// appears only at level 1.
		assertEquals(withBooks("dash 1", "double_jump 1", "storm_caller 1", "storm_caller 2", "storm_caller 3", "infinite_breathing 1"),
				describe(MbeAbsolumentiumModTabs.ABSOLUMENTIUMCREATIVETAB.get().getDisplayItems()));
	}

	@Test
	void anotherTabGetsNoBook() {
		CreativeModeTab other = CreativeModeTab.builder().build();
		// A bare builder tab with another key gets no entries, so the mod adds books only to its
		// own tab.
		assertTrue(Launcher.buildTab(ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.parse("zenvoza:other")), other, new CreativeModeTab.ItemDisplayParameters(Registry.ACCESS)).isEmpty());
	}

	@Test
	void aMissingEnchantmentLosesItsBookAlone() {
		Registry<Enchantment> partial = new Registry<>(Registries.ENCHANTMENT);
		// Copies every registered enchantment except storm_caller.
		Registry.byKey(Registries.ENCHANTMENT).listElements().filter(e -> !e.key().location().getPath().equals("storm_caller")).forEach(e -> partial.register(e.key(), e.value()));
		HolderLookup.Provider holders = new HolderLookup.Provider() {
			@Override
			@SuppressWarnings("unchecked")
			public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
				// Whatever registry is asked for, this enchantment copy comes back; the test
				// relies on only enchantments being looked up.
				return (HolderLookup.RegistryLookup<T>) partial;
			}
		};
		try {
			assertEquals(withBooks("dash 1", "double_jump 1", "infinite_breathing 1"), describe(buildAbsolumentiumTab(holders)));
		} finally {
			// Rebuilds with the full registry even if the assertion failed, so later tests see the
			// normal tab.
			buildAbsolumentiumTab(Registry.ACCESS);
		}
	}
}
