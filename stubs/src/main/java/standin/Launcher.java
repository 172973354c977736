// Stand-in launcher (stubs/, not the game or NeoForge): does the game's part in loading the mod, and no more.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Finds the @Mod class among the mod's classes, builds the mod bus and constructs the mod with it,
 * registers every @EventBusSubscriber class on its bus, binds the registered deferred registers,
 * loads the mod's enchantment data, posts setup, payload and client registration, and builds the
 * creative tabs. main loads the mod and prints what it registered and its tab.
 */
public final class Launcher {
	/** The registries, in the order that their entries are registered. */
	private static final List<ResourceKey<?>> REGISTRY_ORDER = List.of(Registries.SOUND_EVENT, Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
	/** The players on the server, by id. */
	public static final Map<UUID, ServerPlayer> SERVER_PLAYERS = new ConcurrentHashMap<>();
	private static IEventBus modBus;
	private static String modId;

	private Launcher() {
	}

	/** Loads the mod once; later calls return the same mod bus. */
	public static synchronized IEventBus load() {
		if (modBus != null)
			return modBus;
		try {
			Path root = modRoot();
			List<Class<?>> classes = modClasses(root);
			Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class"));
			modId = modClass.getAnnotation(Mod.class).value();
			IEventBus bus = BusBuilder.builder().build();
			// Only a public constructor taking just the mod bus is accepted here, whereas FML also
			// allows the mod's constructor to take the ModContainer and Dist.
			modClass.getConstructor(IEventBus.class).newInstance(bus);
			for (Class<?> c : classes) {
				EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(c);
			}
			for (ResourceKey<?> key : REGISTRY_ORDER)
				bus.post(new RegisterEvent(key));
			loadEnchantments(root);
			bus.post(new FMLCommonSetupEvent());
			bus.post(new RegisterPayloadHandlersEvent());
			// Key mappings are registered here on every run, whereas NeoForge posts this client
			// event only on the physical client.
			bus.post(new RegisterKeyMappingsEvent(Minecraft.getInstance().options));
			bus.post(new RegisterRangeSelectItemModelPropertyEvent());
			modBus = bus;
			Registry<CreativeModeTab> tabs = Registry.byKey(Registries.CREATIVE_MODE_TAB);
			tabs.listElements().forEach(tab -> buildTab(tab.key(), tab.value(), new CreativeModeTab.ItemDisplayParameters(Registry.ACCESS)));
			return bus;
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException("The mod failed to load", e);
		}
	}

	/** Builds a tab as the game does: its own display items, then the mod bus's event. */
	public static Collection<ItemStack> buildTab(ResourceKey<CreativeModeTab> key, CreativeModeTab tab, CreativeModeTab.ItemDisplayParameters parameters) {
		tab.buildContents(parameters);
		load().post(new BuildCreativeModeTabContentsEvent(tab, key, parameters));
		return tab.getDisplayItems();
	}

	/** The folder or jar that holds the mod's neoforge.mods.toml. */
	private static Path modRoot() throws IOException {
		try {
			URI uri = Launcher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI();
			if (uri.getScheme().equals("jar"))
				return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
			return Path.of(uri).getParent().getParent();
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
	}

	private static List<Class<?>> modClasses(Path root) throws IOException, ClassNotFoundException {
		List<String> names;
		try (Stream<Path> files = Files.walk(root)) {
			names = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class") && !n.endsWith("module-info.class")).sorted().map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList();
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
		return classes;
	}

	/** Reads data/<namespace>/enchantment/<name>.json into the enchantment registry. */
	private static void loadEnchantments(Path root) throws IOException {
		Registry<Enchantment> registry = Registry.byKey(Registries.ENCHANTMENT);
		Path data = root.resolve("data");
		if (!Files.isDirectory(data))
			return;
		List<Path> files;
		try (Stream<Path> walk = Files.walk(data)) {
			// Only files directly under data/<namespace>/enchantment are read, and only their
			// description and max_level fields. The game also loads files in subfolders, whose ids
			// keep the subfolder path, and reads the rest of the enchantment definition.
			files = walk.filter(p -> data.relativize(p).getNameCount() == 3 && data.relativize(p).getName(1).toString().equals("enchantment") && p.toString().endsWith(".json")).sorted().toList();
		}
		for (Path file : files) {
			String name = file.getFileName().toString();
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(data.relativize(file).getName(0).toString(), name.substring(0, name.length() - 5));
			try (Reader reader = Files.newBufferedReader(file)) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				Component description = Component.translatable(json.getAsJsonObject("description").get("translate").getAsString());
				registry.register(ResourceKey.create(Registries.ENCHANTMENT, id), new Enchantment(description, json.get("max_level").getAsInt()));
			}
		}
	}

	public static void main(String[] args) {
		load();
		for (ResourceKey<?> key : REGISTRY_ORDER) {
			@SuppressWarnings("unchecked")
			List<ResourceLocation> ids = Registry.byKey((ResourceKey<Registry<Object>>) key).keySet().stream().filter(id -> id.getNamespace().equals(modId)).toList();
			System.out.println(key.location().getPath() + ": " + ids.size());
			ids.forEach(id -> System.out.println("  " + id));
		}
		System.out.println("enchantment: " + Registry.byKey(Registries.ENCHANTMENT).keySet());
		Registry.byKey(Registries.CREATIVE_MODE_TAB).listElements().filter(tab -> tab.key().location().getNamespace().equals(modId)).forEach(tab -> {
			System.out.println("tab " + tab.key().location() + " (" + tab.value().getDisplayName().getString() + "):");
			int place = 1;
			for (ItemStack stack : tab.value().getDisplayItems()) {
				StringBuilder line = new StringBuilder("  " + place++ + ". " + stack.getItem());
				ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
				enchantments.keySet().forEach(e -> line.append(" [").append(((Holder.Reference<Enchantment>) e).key().location()).append(' ').append(enchantments.getLevel(e)).append(']'));
				System.out.println(line);
			}
		});
	}
}
