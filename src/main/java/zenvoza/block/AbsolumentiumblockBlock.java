/*
 * Defines a metal-sounding block with destroy time 10 and blast resistance 1200 that lets no light
 * through.
 */
package zenvoza.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AbsolumentiumblockBlock extends Block {
	public AbsolumentiumblockBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(10f, 1200f));
	}

	@Override
	public int getLightBlock(BlockState state) {
		// 15 is the top light level, so the block is fully opaque to light.
		return 15;
	}
}
