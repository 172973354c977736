/*
 * Declares the mod's two blocks in a deferred block register under the zenvoza namespace. Each
 * factory runs only when the register fills, and the item register later builds a block item for
 * each entry.
 */
package zenvoza.init;

import zenvoza.block.AbsolumentiumblockBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MbeAbsolumentiumModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, "zenvoza");
	/**
	 * Breaks with stone sounds, hardness 5 and blast resistance 1200, and drops nothing unless
	 * mined with the proper tool.
	 */
	public static final DeferredHolder<Block, Block> ABSOLUMENTIUMORE = REGISTRY.register("absolumentiumore",
			id -> new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id)).sound(SoundType.STONE).strength(5f, 1200f).requiresCorrectToolForDrops()));
	/**
	 * Only the id is set here; anything further comes from AbsolumentiumblockBlock.
	 */
	public static final DeferredHolder<Block, Block> ABSOLUMENTIUMBLOCK = REGISTRY.register("absolumentiumblock", id -> new AbsolumentiumblockBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id))));
}
