package zenvoza.init;

import zenvoza.MbeAbsolumentiumMod;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Ajoute les livres enchantés Absolumentium dans l'onglet créatif Absolumentium
 */
@EventBusSubscriber(modid = "zenvoza", bus = EventBusSubscriber.Bus.MOD)
public class MbeAbsolumentiumTabsExtension {
    
    /**
     * Ajoute les livres enchantés dans l'onglet Absolumentium uniquement
     */
    @SubscribeEvent
    public static void buildTabContents(BuildCreativeModeTabContentsEvent event) {
        // Reference comparison works because ResourceKey instances are interned.
        if (event.getTabKey() == MbeAbsolumentiumModTabs.ABSOLUMENTIUMCREATIVETAB.getKey()) {
            addEnchantedBooks(event);
        }
    }
    
    /**
     * Ajoute les livres enchantés de manière sécurisée
     */
    private static void addEnchantedBooks(BuildCreativeModeTabContentsEvent event) {
        // Essaie d'ajouter chaque livre enchanté si l'enchantement existe
        addEnchantedBookIfExists(event, "zenvoza:dash", 1);
        // Storm caller gets one book per level, 1 to 3. Levels are passed through without checking
        // the enchantment's maximum level.
        addEnchantedBookIfExists(event, "zenvoza:double_jump", 1);
        addEnchantedBookIfExists(event, "zenvoza:storm_caller", 1);
        addEnchantedBookIfExists(event, "zenvoza:storm_caller", 2);
        addEnchantedBookIfExists(event, "zenvoza:storm_caller", 3);
        addEnchantedBookIfExists(event, "zenvoza:infinite_breathing", 1);
    }
    
    /**
     * Ajoute un livre enchanté si l'enchantement existe
     */
    private static void addEnchantedBookIfExists(BuildCreativeModeTabContentsEvent event, String enchantmentId, int level) {
        // A null book means the enchantment is absent or creation failed. That book is skipped and
        // the rest are still added.
        ItemStack book = createEnchantedBook(event, enchantmentId, level);
        if (book != null) {
            event.accept(book);
        }
    }
    
    /**
     * Crée un livre enchanté en vérifiant que l'enchantement existe
     */
    private static ItemStack createEnchantedBook(BuildCreativeModeTabContentsEvent event, String enchantmentId, int level) {
        // A malformed id or a missing enchantment registry throws. The exception is caught below,
        // so only that book is lost and a warning is logged.
        try {
            ResourceLocation enchantmentRL = ResourceLocation.parse(enchantmentId);
            HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = event.getParameters().holders().lookupOrThrow(Registries.ENCHANTMENT);
            
            // Vérifie si l'enchantement existe dans le registre
            var enchantmentHolder = enchantmentRegistry.listElements()
                .filter(holder -> holder.key().location().equals(enchantmentRL))
                .findFirst()
                .orElse(null);
                
            if (enchantmentHolder == null) {
                // L'enchantement n'existe pas, ne pas créer le livre
                return null;
            }
            
            // Crée le livre enchanté
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
            // Starting from EMPTY means the book carries only this one enchantment.
            ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            enchantments.set(enchantmentHolder, level);
            EnchantmentHelper.setEnchantments(book, enchantments.toImmutable());
            
            return book;
        } catch (Exception e) {
            MbeAbsolumentiumMod.LOGGER.warn("Impossible de créer le livre enchanté pour " + enchantmentId + ": " + e.getMessage());
            return null;
        }
    }
}
