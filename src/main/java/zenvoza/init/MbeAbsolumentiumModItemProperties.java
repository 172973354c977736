/*
 * Client only: registers a numeric item-model property whose value comes from a procedure given
 * the entity holding the stack. The property has no fields, so its codec is a unit codec that
 * always decodes to the same single instance.
 */
package zenvoza.init;

import javax.annotation.Nullable;

import com.mojang.serialization.MapCodec;

import zenvoza.procedures.AbsolumentiumbowPropertyValueProviderProcedure;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;

/**
 * The bow's item model picks its pulling models by zenvoza:absolumentiumbow_pull.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class MbeAbsolumentiumModItemProperties {
	@SubscribeEvent
	public static void registerRangeProperties(RegisterRangeSelectItemModelPropertyEvent event) {
		event.register(ResourceLocation.fromNamespaceAndPath("zenvoza", "absolumentiumbow_pull"), AbsolumentiumbowPull.MAP_CODEC);
	}

	public record AbsolumentiumbowPull() implements RangeSelectItemModelProperty {
		public static final MapCodec<AbsolumentiumbowPull> MAP_CODEC = MapCodec.unit(new AbsolumentiumbowPull());

		@Override
		public float get(ItemStack itemStack, @Nullable ClientLevel world, @Nullable LivingEntity entity, int seed) {
			// The stack, level and seed are not used; the entity alone decides the value, and it
			// may be null when nobody holds the stack. The procedure's double is narrowed to
			// float.
			return (float) AbsolumentiumbowPropertyValueProviderProcedure.execute(entity);
		}

		@Override
		public MapCodec<AbsolumentiumbowPull> type() {
			// Must be the codec registered above, so that a property read from a model file can be
			// written back out.
			return MAP_CODEC;
		}
	}
}
