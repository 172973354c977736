// Stand-in for Minecraft 1.21.4 (stubs/, not the game): plain, with only what the mod calls.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** One registry: values by key, in registration order. */
public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	/**
	 * All registries sit in one static map behind ACCESS; the game's Registry has no such static
	 * lookup and reaches registries through a RegistryAccess instead.
	 */
	private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
	/** The registries that the game holds; every level and the creative tabs answer with these. */
	public static final HolderLookup.Provider ACCESS = new HolderLookup.Provider() {
		@Override
		@SuppressWarnings("unchecked")
		public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
			Registry<?> registry = REGISTRIES.get(registryKey);
			if (registry == null)
				throw new IllegalStateException("Registry not found: " + registryKey);
			return (HolderLookup.RegistryLookup<T>) registry;
		}
	};
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
	private final Map<T, ResourceKey<T>> keysByValue = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	/** The game's registry for this key, made on first use. */
	@SuppressWarnings("unchecked")
	public static synchronized <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>(key));
	}

	/**
	 * There is no freeze check here; the game's registries refuse new entries once they are frozen
	 * after loading.
	 */
	public Holder.Reference<T> register(ResourceKey<T> key, T value) {
		if (byKey.containsKey(key))
			throw new IllegalStateException("Duplicate registration: " + key);
		Holder.Reference<T> holder = new Holder.Reference<>(key, value);
		byKey.put(key, holder);
		keysByValue.put(value, key);
		return holder;
	}

	public ResourceLocation getKey(T value) {
		ResourceKey<T> found = keysByValue.get(value);
		return found == null ? null : found.location();
	}

	public T getValue(ResourceLocation id) {
		Holder.Reference<T> holder = byKey.get(ResourceKey.create(key, id));
		return holder == null ? null : holder.value();
	}

	public Set<ResourceLocation> keySet() {
		return byKey.keySet().stream().map(ResourceKey::location).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	@Override
	public Stream<Holder.Reference<T>> listElements() {
		return byKey.values().stream();
	}

	@Override
	public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		Holder.Reference<T> holder = byKey.get(key);
		if (holder == null)
			throw new IllegalStateException("Missing element " + key);
		return holder;
	}
}
