// Stand-in for NeoForge 21.4 (stubs/, not NeoForge): plain, with only what the mod calls.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
