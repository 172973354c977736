// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.client.renderer.item.properties.numeric;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

/** The range properties that item model definitions can name, by id. */
public class RangeSelectItemModelProperties {
	public static final Map<ResourceLocation, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = new HashMap<>();
}
