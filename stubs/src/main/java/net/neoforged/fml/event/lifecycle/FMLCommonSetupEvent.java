// Stand-in for NeoForge 21.4 (stubs/, not NeoForge): plain, with only what the mod calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
