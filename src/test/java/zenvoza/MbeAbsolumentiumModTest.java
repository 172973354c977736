/*
 * Tests start-up. The first test checks that loading twice gives one instance, that each registry
 * holds exactly the mod's entries in declaration order, that both payloads are registered, and
 * that adding a payload afterwards is refused. The second test checks the solid block's light
 * blocking and the base item's rarity, damage resistance and tool check.
 */
package zenvoza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import zenvoza.init.MbeAbsolumentiumModBlocks;
import zenvoza.init.MbeAbsolumentiumModItems;
import zenvoza.network.DashMessage;
import zenvoza.network.MbeAbsolumentiumModVariables;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import standin.Launcher;

class MbeAbsolumentiumModTest {
	/**
	 * Returns the paths of the zenvoza ids in the registry's key order. The unchecked cast only
	 * lets one helper read any registry.
	 */
	private static List<String> modIds(ResourceKey<? extends Registry<?>> key) {
		@SuppressWarnings("unchecked")
		Registry<Object> registry = Registry.byKey((ResourceKey<Registry<Object>>) key);
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("zenvoza")).map(ResourceLocation::getPath).toList();
	}

	@Test
	void loadingRegistersEverythingOnceWithItsPayloads() {
		// Both loads return the same object, so every test that loads shares a single set of
		// registrations.
		assertSame(Launcher.load(), Launcher.load());
		// Mirrors the field order in MbeAbsolumentiumModItems, with the two block items placed
		// after the boots.
		assertEquals(List.of("absolumentium", "absolumentiumsword", "absolumentiumpickaxe", "absolumentiumaxe", "absolumentiumshovel", "absolumentiumhoe", "absolumentiumarmor_helmet",
				"absolumentiumarmor_chestplate", "absolumentiumarmor_leggings", "absolumentiumarmor_boots", "absolumentiumore", "absolumentiumblock", "absolumentiumupgradesmithingtemplate",
				"absolumentiumbow"), modIds(Registries.ITEM));
		assertEquals(List.of("absolumentiumore", "absolumentiumblock"), modIds(Registries.BLOCK));
		assertEquals(List.of("item.armor.equip_absolumentium"), modIds(Registries.SOUND_EVENT));
		assertEquals(List.of("absolumentiumcreativetab"), modIds(Registries.CREATIVE_MODE_TAB));
		// The single attachment type, player_variables, comes from MbeAbsolumentiumModVariables.
		assertEquals(List.of("player_variables"), modIds(NeoForgeRegistries.Keys.ATTACHMENT_TYPES));
		assertTrue(PayloadRegistrar.PLAY_PAYLOADS.keySet().containsAll(List.of(MbeAbsolumentiumModVariables.PlayerVariablesSyncMessage.TYPE, DashMessage.TYPE)));
		// Payloads kept after registration would never be registered, so they are refused.
		assertThrows(IllegalStateException.class, () -> MbeAbsolumentiumMod.addNetworkMessage(DashMessage.TYPE, DashMessage.STREAM_CODEC, DashMessage::handleData));
	}

	@Test
	void absolumentiumBlockAndItem() {
		Launcher.load();
		Block block = MbeAbsolumentiumModBlocks.ABSOLUMENTIUMBLOCK.get();
		// A value of 15 means the block lets no light through.
		assertEquals(15, block.getLightBlock(block.defaultBlockState()));
		ItemStack absolumentium = new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUM.get());
		assertEquals(Rarity.EPIC, absolumentium.getRarity());
		// Only the presence of the damage-resistant component is checked, not its contents.
		assertTrue(absolumentium.has(DataComponents.DAMAGE_RESISTANT));
		// The two mod blocks and air are all expected to count the base item as the correct tool,
		// so the result does not depend on the block.
		for (Block any : List.of(block, MbeAbsolumentiumModBlocks.ABSOLUMENTIUMORE.get(), Blocks.AIR))
			assertTrue(absolumentium.getItem().isCorrectToolForDrops(absolumentium, any.defaultBlockState()));
	}
}
