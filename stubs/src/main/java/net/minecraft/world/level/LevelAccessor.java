// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
	Difficulty getDifficulty();

	RandomSource getRandom();

	HolderLookup.Provider registryAccess();

	BlockState getBlockState(BlockPos pos);

	boolean isClientSide();
}
