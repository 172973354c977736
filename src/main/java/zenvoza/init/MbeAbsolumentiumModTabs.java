/*
 * Registers one creative tab with a search bar that lists the Absolumentium items and blocks. The
 * builder lambda runs only when the deferred register fires, and displayItems runs when the tab's
 * contents are built, so every item and block holder it reads must be registered by then.
 */
package zenvoza.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MbeAbsolumentiumModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "zenvoza");
	/**
	 * The icon is a supplier, so the item holder is only resolved when the icon is first needed,
	 * not at registration.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ABSOLUMENTIUMCREATIVETAB = REGISTRY.register("absolumentiumcreativetab", () -> CreativeModeTab.builder().title(Component.translatable("item_group.zenvoza.absolumentiumcreativetab")).icon(() -> new ItemStack(MbeAbsolumentiumModItems.ABSOLUMENTIUM.get())).displayItems((parameters, tabData) -> {
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUM.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMSWORD.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMPICKAXE.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMAXE.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMSHOVEL.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMHOE.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_HELMET.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_CHESTPLATE.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_LEGGINGS.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMARMOR_BOOTS.get());
		// Blocks are listed through their item forms, and entries appear in the order they are
		// accepted.
		tabData.accept(MbeAbsolumentiumModBlocks.ABSOLUMENTIUMORE.get().asItem());
		tabData.accept(MbeAbsolumentiumModBlocks.ABSOLUMENTIUMBLOCK.get().asItem());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMUPGRADESMITHINGTEMPLATE.get());
		tabData.accept(MbeAbsolumentiumModItems.ABSOLUMENTIUMBOW.get());
	}).withSearchBar().build());
}
