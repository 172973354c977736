/*
 * Declares every item of the mod in a deferred item register: a base item, five tools sharing one
 * tool material, four armour pieces sharing one armour material, block items for both blocks, a
 * plain template item and the bow. Every entry goes through register, which gives each factory
 * properties that already carry the item's registry id. The block helper wraps register to make
 * block items. Static initialisers run in declaration order, so the holders are added in the order
 * shown, and that is the order the test expects to find in the item registry.
 */
package zenvoza.init;

import java.util.Map;
import java.util.function.Function;

import zenvoza.item.AbsolumentiumItem;
import zenvoza.item.AbsolumentiumbowItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MbeAbsolumentiumModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "zenvoza");
	/**
	 * The five tools share one material and last 4062 uses. Armour durability is each piece type's
	 * base times 74.
	 */
	private static final ToolMaterial ABSOLUMENTIUM_TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 4062, 12f, 5f, 25,
			TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("zenvoza", "absolumentium_tool_materials")));
	/**
	 * Defence is 4 for the helmet, 9 for the chestplate, 7 for the leggings and 4 for the boots,
	 * with toughness 4, knockback resistance 0.2 and enchantability 25. For example, a helmet's
	 * base of 11 gives 11 × 74 = 814 durability. The asset key zenvoza:absolumentium selects the
	 * worn look.
	 */
	private static final ArmorMaterial ABSOLUMENTIUM_ARMOR_MATERIAL = new ArmorMaterial(74, Map.of(ArmorType.BOOTS, 4, ArmorType.LEGGINGS, 7, ArmorType.CHESTPLATE, 9, ArmorType.HELMET, 4, ArmorType.BODY, 12), 25,
			MbeAbsolumentiumModSounds.ITEM_ARMOR_EQUIP_ABSOLUMENTIUM, 4f, 0.2f, TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("zenvoza", "absolumentium_armor_materials")),
			ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.fromNamespaceAndPath("zenvoza", "absolumentium")));
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUM = register("absolumentium", AbsolumentiumItem::new);
	/**
	 * Each tool's two numbers add to the material's damage bonus and to the player's base attack
	 * speed of 4. For the sword, 3 + 5 = 8 extra damage, and 4 − 2.4 = 1.6 swings per second.
	 */
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMSWORD = register("absolumentiumsword", properties -> new SwordItem(ABSOLUMENTIUM_TOOL_MATERIAL, 3f, -2.4f, properties));
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMPICKAXE = register("absolumentiumpickaxe", properties -> new PickaxeItem(ABSOLUMENTIUM_TOOL_MATERIAL, 1f, -2.8f, properties));
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMAXE = register("absolumentiumaxe", properties -> new AxeItem(ABSOLUMENTIUM_TOOL_MATERIAL, 5f, -3f, properties));
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMSHOVEL = register("absolumentiumshovel", properties -> new ShovelItem(ABSOLUMENTIUM_TOOL_MATERIAL, 1.5f, -3f, properties));
	/**
	 * The hoe's −5 cancels the material's +5, so it adds no damage, and its 0 leaves the base
	 * speed of 4 unchanged.
	 */
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMHOE = register("absolumentiumhoe", properties -> new HoeItem(ABSOLUMENTIUM_TOOL_MATERIAL, -5f, 0f, properties));
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMARMOR_HELMET = register("absolumentiumarmor_helmet", properties -> new ArmorItem(ABSOLUMENTIUM_ARMOR_MATERIAL, ArmorType.HELMET, properties));
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMARMOR_CHESTPLATE = register("absolumentiumarmor_chestplate", properties -> new ArmorItem(ABSOLUMENTIUM_ARMOR_MATERIAL, ArmorType.CHESTPLATE, properties));
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMARMOR_LEGGINGS = register("absolumentiumarmor_leggings", properties -> new ArmorItem(ABSOLUMENTIUM_ARMOR_MATERIAL, ArmorType.LEGGINGS, properties));
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMARMOR_BOOTS = register("absolumentiumarmor_boots", properties -> new ArmorItem(ABSOLUMENTIUM_ARMOR_MATERIAL, ArmorType.BOOTS, properties));
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMORE = block(MbeAbsolumentiumModBlocks.ABSOLUMENTIUMORE);
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMBLOCK = block(MbeAbsolumentiumModBlocks.ABSOLUMENTIUMBLOCK);
	/**
	 * A plain Item with default properties and no behaviour beyond its id.
	 */
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMUPGRADESMITHINGTEMPLATE = register("absolumentiumupgradesmithingtemplate", Item::new);
	public static final DeferredHolder<Item, Item> ABSOLUMENTIUMBOW = register("absolumentiumbow", AbsolumentiumbowItem::new);

	/**
	 * Each item is made from properties that already carry its id, as the game requires.
	 */
	private static DeferredHolder<Item, Item> register(String name, Function<Item.Properties, ? extends Item> factory) {
		// The lambda runs only when the register fills. Until then only the holder exists, and
		// calling get() on it fails.
		return REGISTRY.register(name, id -> factory.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
	}

	/**
	 * The block item shares the block's name, so Block.asItem() finds it for the tab.
	 */
	private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block) {
		// block.get() is called inside the factory, which relies on blocks being registered before
		// items. useBlockDescriptionPrefix gives the item the block's translation key.
		return register(block.getId().getPath(), properties -> new BlockItem(block.get(), properties.useBlockDescriptionPrefix()));
	}
}
