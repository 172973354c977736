/*
 * Registers one sound event, the Absolumentium armor equip sound, through a deferred register in
 * the zenvoza namespace.
 */
package zenvoza.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MbeAbsolumentiumModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "zenvoza");
	public static final DeferredHolder<SoundEvent, SoundEvent> ITEM_ARMOR_EQUIP_ABSOLUMENTIUM = REGISTRY.register("item.armor.equip_absolumentium",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zenvoza", "item.armor.equip_absolumentium")));
}
