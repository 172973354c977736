// Stand-in for DataFixerUpper's MapCodec (stubs/, not the library): plain, with only what the mod calls.
package com.mojang.serialization;

/** The stand-in knows unit codecs alone: decoding one gives its one value. */
public class MapCodec<A> {
	private final A value;

	private MapCodec(A value) {
		this.value = value;
	}

	public static <A> MapCodec<A> unit(A value) {
		return new MapCodec<>(value);
	}

	public A decode() {
		return value;
	}
}
