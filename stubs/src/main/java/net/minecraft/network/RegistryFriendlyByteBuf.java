// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/** A packet's body: what is written is read back in order, as copies. */
public class RegistryFriendlyByteBuf {
	private final Deque<Object> written = new ArrayDeque<>();
	private final HolderLookup.Provider registryAccess;

	public RegistryFriendlyByteBuf(HolderLookup.Provider registryAccess) {
		this.registryAccess = registryAccess;
	}

	public HolderLookup.Provider registryAccess() {
		return registryAccess;
	}

	public void writeNbt(CompoundTag tag) {
		written.add(tag.copy());
	}

	public CompoundTag readNbt() {
		return ((CompoundTag) written.remove()).copy();
	}
}
