// Stand-in host: loads the mods on the classpath as Forge does and ticks the integrated server and the client.
package standin;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/**
 * Loads the mods roughly as Forge does, but on one thread and with every lifecycle event posted to
 * the mod buses only.
 */
public class Host {
	static Host instance;
	public final MinecraftServer server = new MinecraftServer();
	public final Map<String, EventBus> modBuses = new LinkedHashMap<>();
	public static synchronized Host get() {
		if (instance == null) {
			instance = new Host();
			try {
				instance.load();
			} catch (Exception e) {
				throw new IllegalStateException("Loading the mods failed", e);
			}
		}
		return instance;
	}
	private static ClassNode read(InputStream in) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(in.readAllBytes()).accept(node, ClassReader.SKIP_CODE);
		return node;
	}
	private static AnnotationNode find(List<AnnotationNode> annotations, String type) {
		return annotations == null ? null : annotations.stream().filter(a -> a.desc.equals("L" + type + ";")).findFirst().orElse(null);
	}
	private static Object value(AnnotationNode a, String name, Object fallback) {
		for (int i = 0; a.values != null && i < a.values.size(); i += 2) if (a.values.get(i).equals(name)) return a.values.get(i + 1);
		return fallback;
	}
	private void load() throws Exception {
		for (String name : List.of("world.level.material.Fluids", "world.level.block.Blocks", "world.item.Items", "world.effect.MobEffects",
				"world.item.alchemy.Potions", "world.entity.EntityType", "world.item.CreativeModeTabs")) Class.forName("net.minecraft." + name);
		Class.forName("net.onixary.shapeShifterCurseForge.registry.ModItems");
		Class.forName("net.onixary.shapeShifterCurseForge.registry.ModCreativeModeTabs");
		// The ModList is seeded with these fixed ids whether or not such mods are present.
		ModList.get().mods().addAll(List.of("minecraft", "forge", "shape_shifter_curse", "curios", "geckolib"));
		List<Path> roots = new ArrayList<>();
		List<ClassNode> classes = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
			Path root = url.getProtocol().equals("jar") ? FileSystems.newFileSystem(Path.of(new URL(url.getPath().split("!")[0]).toURI())).getPath("/")
					: Path.of(url.toURI()).getParent().getParent();
			roots.add(root);
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) classes.add(read(Files.newInputStream(file)));
			}
		}
		for (ClassNode main : classes) {
			AnnotationNode mod = find(main.visibleAnnotations, "net/minecraftforge/fml/common/Mod");
			if (mod == null) continue;
			String id = (String) value(mod, "value", null);
			ModList.get().mods().add(id);
			EventBus bus = new EventBus();
			modBuses.put(id, bus);
			FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
			ModLoadingContext.get().setActiveMod(id);
			Class.forName(main.name.replace('/', '.')).getConstructor().newInstance();
			for (ClassNode node : classes) {
				AnnotationNode sub = find(node.visibleAnnotations, "net/minecraftforge/fml/common/Mod$EventBusSubscriber");
				@SuppressWarnings("unchecked") List<String[]> sides = sub == null ? null : (List<String[]>) value(sub, "value", List.<String[]>of(new String[] {"", "CLIENT"}));
				// Only subscribers naming this mod id and listing the CLIENT side are registered;
				// Forge would take an empty modid to mean the mod that contains the class, but
				// here such classes are skipped.
				if (sides == null || !id.equals(value(sub, "modid", "")) || sides.stream().noneMatch(d -> d[1].equals("CLIENT"))) continue;
				boolean modBus = ((String[]) value(sub, "bus", new String[] {"", "FORGE"}))[1].equals("MOD");
				(modBus ? bus : MinecraftForge.EVENT_BUS).register(Class.forName(node.name.replace('/', '.')));
			}
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL) post(new RegisterEvent(registry));
		// Setup events reach the mods one after another on this thread, not in parallel as in
		// Forge, and queued work runs right after each event.
		for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
			post(setup);
			setup.queuedWork().forEach(Runnable::run);
		}
		post(new RegisterKeyMappingsEvent());
		for (ResourceLocation tab : ForgeRegistries.CREATIVE_MODE_TABS.getKeys()) {
			post(new BuildCreativeModeTabContentsEvent(ForgeRegistries.CREATIVE_MODE_TABS.getValue(tab), ResourceKey.create(ForgeRegistries.CREATIVE_MODE_TABS.getRegistryName(), tab)));
		}
		// Data packs: every data/<namespace>/recipes/<path>.json of the mods.
		for (Path root : roots) {
			// Only recipes are read; tags, loot tables and other data files are ignored, unlike a
			// Forge server.
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(p -> p.toString().matches(".*/data/[^/]+/recipes/.+\\.json")).toList()) {
					Path rel = root.resolve("data").relativize(file);
					String path = rel.subpath(2, rel.getNameCount()).toString();
					server.getRecipeManager().load(new ResourceLocation(rel.getName(0).toString(), path.substring(0, path.length() - 5)),
							JsonParser.parseString(Files.readString(file)).getAsJsonObject());
				}
			}
		}
	}
	private void post(Event event) { modBuses.values().forEach(bus -> bus.post(event)); }
	public ServerPlayer join(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.m_6034_(x, y, z);
		player.setOldPos();
		level.m_7967_(player);
		return player;
	}
	public void control(ServerPlayer player) {
		Minecraft.m_91087_().f_91074_ = player;
		Minecraft.m_91087_().f_91073_ = player.m_9236_();
	}
	public void tick() {
		server.tickServer();
		Minecraft.m_91087_().tick();
	}
	public static void main(String[] args) throws Exception {
		Host host = get();
		System.out.println("Mods loaded: " + ModList.get().mods());
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
			List<String> own = registry.getKeys().stream().filter(k -> host.modBuses.containsKey(k.m_135827_())).map(Object::toString).sorted().toList();
			if (!own.isEmpty()) System.out.println("Registered " + registry.getRegistryName().m_135815_() + ": " + own);
		}
		System.out.println("Forms: " + net.onixary.shapeShifterCurseForge.api.registry.SscJavaRegistries.forms().stream()
				.filter(f -> host.modBuses.containsKey(f.id().m_135827_())).map(f -> f.id().toString()).toList());
		System.out.println("Network channels: " + net.minecraftforge.network.NetworkRegistry.channels().keySet());
		System.out.println("Event listeners: " + MinecraftForge.EVENT_BUS.listeners().stream().map(EventBus.Listener::owner).toList());
		JsonObject config = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream("sscfe.mixins.json"))).getAsJsonObject();
		for (JsonElement name : Stream.concat(config.getAsJsonArray("mixins").asList().stream(), config.getAsJsonArray("client").asList().stream()).toList()) {
			String mixin = config.get("package").getAsString() + "." + name.getAsString();
			@SuppressWarnings("unchecked") List<Type> targets = (List<Type>) value(find(read(ClassLoader.getSystemResourceAsStream(mixin.replace('.', '/') + ".class")).invisibleAnnotations,
					"org/spongepowered/asm/mixin/Mixin"), "value", List.of());
			for (Type target : targets) {
				// Loading the target applies the mixin; Mixin marks every member it merges with the mixin's name.
				Class<?> loaded = Class.forName(target.getClassName());
				if (Stream.concat(Stream.of(loaded.getDeclaredMethods()), Stream.of(loaded.getDeclaredFields()))
						.map(m -> m.getAnnotation(MixinMerged.class)).anyMatch(m -> m != null && m.mixin().equals(mixin))) {
					System.out.println("Mixin applied: " + target.getClassName() + " <- " + mixin);
				}
			}
		}
	}
}
