// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	public static final Item SPECTRAL_ARROW = register("spectral_arrow", new Item(new Item.Properties()));
	public static final Item TIPPED_ARROW = register("tipped_arrow", new Item(new Item.Properties()));
	public static final Item BOW = register("bow", new BowItem(new Item.Properties().durability(384)));
	public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
	public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));

	/**
	 * The game needs the id in the properties before the item is built; the stub names it only
	 * here.
	 */
	private static Item register(String name, Item item) {
		Registry.byKey(Registries.ITEM).register(ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name)), item);
		return item;
	}
}
