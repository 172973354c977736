package zenvoza.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MbeAbsolumentiumModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "zenvoza");
	/**
	 * The icon and contents read item holders lazily when the tab is built, so every item must be
	 * registered by then.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ABSOLUMENTIUMCREATIVETAB = REGISTRY.register("absolumentiumcreativetab", () -> CreativeModeTab.builder().title(Component.translatable("item_group.zenvoza.absolumentiumcreativetab")).icon(() -> new ItemStack((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUM.get())).displayItems((parameters, tabData) -> {
		// The order of these calls is the order shown in the tab.
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUM.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMPICKAXE.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMAXE.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMSHOVEL.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMHOE.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get());
		// Blocks enter the tab through asItem(), so each one needs a registered block item.
		tabData.accept(((Block) MbeAbsolumentiumModBlocks.ABSOLUMENTIUMORE.get()).asItem());
		tabData.accept(((Block) MbeAbsolumentiumModBlocks.ABSOLUMENTIUMBLOCK.get()).asItem());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMUPGRADESMITHINGTEMPLATE.get());
		tabData.accept((ItemLike) MbeAbsolumentiumModItems.ABSOLUMENTIUMBOW.get());
	}).withSearchBar().build());
}
