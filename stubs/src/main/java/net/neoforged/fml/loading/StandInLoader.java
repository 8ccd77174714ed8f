// Stand-in for FML's mod loader: a plain replacement that loads the mod the way NeoForge's loader does.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.neoforged.fml.loading.moddiscovery.ModFileInfo;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.tomlj.Toml;
import org.tomlj.TomlParseResult;
import org.tomlj.TomlTable;

/**
 * Usage: {@code client [folder]}, {@code server [folder]} or {@code data <folder>}. Finds the mod through its
 * META-INF/neoforge.mods.toml, constructs its @Mod class with the mod bus and its container,
 * registers its @EventBusSubscriber classes, fires the registry, setup and registration events and,
 * in data mode, runs every data provider the mod added. At a client or server start it reloads the
 * mod's reload listeners over its data (the class path's data/ plus the folder's), binds the data's
 * tags, and on the client joins a level holding the data's recipes and stands in for JEI.
 */
public final class StandInLoader {
	/** What JEI's plugins registered at the last client start. */
	public static Jei jei;
	/** The player renderers of the last client start, by skin, as the game's entity render dispatcher holds them. */
	public static Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers;
	/** The registries of the last client or server start: the built-in ones and the damage types, with the data's tags bound. */
	public static RegistryAccess registries;
	private final Dist dist;
	private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).allowPerPhasePost().build();
	private String modId;
	private ModContainer container;
	private final List<Class<?>> classes = new ArrayList<>();
	private final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
	/** Each data file's id and its files, from the class path's data/ first and the folder's last. */
	private final Map<ResourceLocation, List<Path>> data = new TreeMap<>();

	private StandInLoader(Dist dist) {
		this.dist = dist;
	}

	public static void main(String[] args) throws Exception {
		String mode = args.length > 0 ? args[0] : "client";
		if (!List.of("client", "server", "data").contains(mode) || mode.equals("data") && args.length < 2)
			throw new IllegalArgumentException("usage: client [folder] | server [folder] | data <folder>");
		StandInLoader loader = new StandInLoader(mode.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
		Path root = loader.findMod();
		loader.construct(root);
		loader.fireRegistries();
		loader.fireSetup();
		if (mode.equals("data"))
			loader.runData(Path.of(args[1]));
		else
			loader.start(args.length > 1 ? Path.of(args[1]) : null);
		System.out.println("Loaded " + loader.modId + " " + loader.container.getModInfo().getVersion() + " for " + loader.dist + (mode.equals("data") ? " (data)" : ""));
	}

	/** Reads the mod id and version from the mods.toml and returns the class path root holding it. */
	private Path findMod() throws IOException, java.net.URISyntaxException {
		URL url = StandInLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		if (url == null)
			throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
		TomlParseResult toml;
		try (InputStream in = url.openStream()) {
			toml = Toml.parse(in);
		}
		if (toml.hasErrors())
			throw new IllegalStateException("Invalid neoforge.mods.toml: " + toml.errors());
		TomlTable mod = toml.getArray("mods").getTable(0);
		this.modId = mod.getString("modId");
		String version = mod.getString("version");
		ModInfo info = new ModInfo(this.modId, version);
		LoadingModList.get().addModFile(new ModFileInfo(version, List.of(info)));
		this.container = new ModContainer(info, this.modBus);
		ModList.get().addContainer(this.container);

		return path(url).getParent().getParent();
	}

	/** The path of a class path resource, in its jar or folder. */
	private static Path path(URL url) throws IOException, java.net.URISyntaxException {
		URI uri = url.toURI();
		if (uri.getScheme().equals("jar")) {
			try {
				FileSystems.newFileSystem(uri, Map.of());
			} catch (FileSystemAlreadyExistsException e) {
				// opened for an earlier resource of the same jar
			}
		}
		return Path.of(uri);
	}

	/** Calls the @Mod constructor with this mod's container active, then registers the subscribers. */
	private void construct(Path root) throws Exception {
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
				this.classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, StandInLoader.class.getClassLoader()));
			}
		}
		Class<?> modClass = this.classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(this.modId))
				.findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + this.modId + "\") class found"));

		ModLoadingContext.get().setActiveContainer(this.container);
		try {
			// Only the first public constructor is tried, unlike FML, which chooses among the
			// declared constructors by their parameter types.
			Constructor<?> constructor = modClass.getConstructors()[0];
			Object[] arguments = Arrays.stream(constructor.getParameterTypes()).map(this::constructorArgument).toArray();
			unwrap(() -> constructor.newInstance(arguments));
		} finally {
			ModLoadingContext.get().setActiveContainer(null);
		}
		System.out.println("Constructed " + modClass.getName());

		for (Class<?> subscriber : this.classes) {
			EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
			if (annotation == null || !(annotation.modid().isEmpty() || annotation.modid().equals(this.modId)))
				continue;
			if (!Arrays.asList(annotation.value()).contains(this.dist)) {
				System.out.println("Skipped subscriber " + subscriber.getName() + " (not for " + this.dist + ")");
				continue;
			}
			List<String> listeners = new ArrayList<>();
			for (Method method : subscriber.getDeclaredMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class))
					listeners.add(this.addListener(subscriber, method));
			}
			System.out.println("Subscriber " + subscriber.getName() + ": " + String.join(", ", listeners));
		}
	}

	private Object constructorArgument(Class<?> type) {
		if (type == IEventBus.class)
			return this.modBus;
		if (type == ModContainer.class)
			return this.container;
		if (type == Dist.class)
			return this.dist;
		throw new IllegalStateException("Unsupported @Mod constructor argument " + type.getName());
	}

	/** Adds one static listener to the bus its event belongs to: the mod bus for IModBusEvents, else the game bus. */
	@SuppressWarnings("unchecked")
	private String addListener(Class<?> subscriber, Method method) {
		if (!Modifier.isStatic(method.getModifiers()))
			throw new IllegalArgumentException("Expected @SubscribeEvent method " + method + " to be static, because " + subscriber.getName() + " is an @EventBusSubscriber class");
		if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
			throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take exactly one Event");
		Class<Event> eventType = (Class<Event>) method.getParameterTypes()[0];
		SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
		IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? this.modBus : NeoForge.EVENT_BUS;
		method.setAccessible(true);
		bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, event -> unwrap(() -> method.invoke(null, event)));
		return method.getName() + "(" + eventType.getName().substring(eventType.getPackageName().length() + 1) + ")";
	}

	/** Fires RegisterEvent for every registry, so each DeferredRegister fills its own, and prints the mod's entries. */
	private void fireRegistries() {
		NeoForgeRegistries.class.getName();
		for (Registry<?> registry : BuiltInRegistries.REGISTRY)
			this.modBus.post(new RegisterEvent(registry.key(), registry));
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			List<ResourceLocation> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(this.modId)).sorted().toList();
			if (!ids.isEmpty())
				System.out.println("Registry " + registry.key().location() + ": " + ids.size() + " entries: " + join(ids));
		}
	}

	private void fireSetup() {
		EntityAttributeCreationEvent attributes = this.modBus.post(new EntityAttributeCreationEvent());
		attributes.getAttributes().forEach(DefaultAttributes::put);
		print(attributes, keys(BuiltInRegistries.ENTITY_TYPE, attributes.getAttributes().keySet()));
		RegisterSpawnPlacementsEvent placements = this.modBus.post(new RegisterSpawnPlacementsEvent());
		print(placements, keys(BuiltInRegistries.ENTITY_TYPE, placements.getPlacements().stream().map(RegisterSpawnPlacementsEvent.Placement::entityType).toList()));
		BlockEntityTypeAddBlocksEvent blockEntityBlocks = this.modBus.post(new BlockEntityTypeAddBlocksEvent());
		// As NeoForge does, each type takes the blocks added to it.
		blockEntityBlocks.getAdditions().forEach((type, blocks) -> type.getValidBlocks().addAll(blocks));
		print(blockEntityBlocks, blockEntityBlocks.getAdditions().entrySet().stream().map(e -> BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(e.getKey()) + " += "
				+ keys(BuiltInRegistries.BLOCK, e.getValue()) + ", now valid for " + keys(BuiltInRegistries.BLOCK, e.getKey().getValidBlocks())).toList());
		RegisterPayloadHandlersEvent payloads = this.modBus.post(new RegisterPayloadHandlersEvent());
		print(payloads, payloads.getRegistrars().stream().flatMap(r -> r.getRegistrations().stream()).map(p -> p.type().id() + " (" + p.direction() + ")").toList());
		// Handlers of this and the other setup events run on this thread one after another. Work
		// they enqueue runs at once, inside enqueueWork. FML instead dispatches these events to
		// mods in parallel and runs the enqueued work later on the main thread.
		print(this.modBus.post(new FMLCommonSetupEvent()), List.of());

		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, lookup()));
			System.out.println("Creative tab " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + ": " + tab.getDisplayItems().size() + " items: "
					+ join(tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList()));
		}

		if (this.dist == Dist.CLIENT) {
			RegisterKeyMappingsEvent keys = this.modBus.post(new RegisterKeyMappingsEvent());
			print(keys, keys.getKeyMappings().stream().map(k -> k.getName()).toList());
			RegisterParticleProvidersEvent particles = this.modBus.post(new RegisterParticleProvidersEvent());
			print(particles, keys(BuiltInRegistries.PARTICLE_TYPE, particles.getSpriteSets().keySet()));
			EntityRenderersEvent.RegisterLayerDefinitions layers = this.modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
			print(layers, layers.getLayerDefinitions().keySet().stream().map(Object::toString).toList());
			EntityRenderersEvent.RegisterRenderers renderers = this.modBus.post(new EntityRenderersEvent.RegisterRenderers());
			List<String> renderered = new ArrayList<>(keys(BuiltInRegistries.ENTITY_TYPE, renderers.getEntityRenderers().keySet()));
			renderered.addAll(keys(BuiltInRegistries.BLOCK_ENTITY_TYPE, renderers.getBlockEntityRenderers().keySet()));
			print(renderers, renderered);
			// As the game does, the model set holds the game's player layers and the mod's; the renderers of both skins get the mod's layers.
			Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
			roots.put(ModelLayers.PLAYER, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64));
			roots.put(ModelLayers.PLAYER_SLIM, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, true), 64, 64));
			layers.getLayerDefinitions().forEach((location, definition) -> roots.put(location, definition.get()));
			EntityModelSet models = new EntityModelSet(roots);
			EntityRendererProvider.Context context = new EntityRendererProvider.Context(models, new ItemInHandRenderer());
			playerRenderers = new LinkedHashMap<>();
			playerRenderers.put(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false));
			playerRenderers.put(PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
			EntityRenderersEvent.AddLayers addLayers = this.modBus.post(new EntityRenderersEvent.AddLayers(Collections.unmodifiableMap(playerRenderers), models));
			print(addLayers, playerRenderers.entrySet().stream().flatMap(e -> ((LivingEntityRenderer<?, ?>) e.getValue()).getLayers().stream()
					.map(layer -> layer.getClass().getName() + " on " + e.getKey())).toList());
			RegisterMenuScreensEvent screens = this.modBus.post(new RegisterMenuScreensEvent());
			print(screens, keys(BuiltInRegistries.MENU, screens.getScreens().keySet()));
			print(this.modBus.post(new RegisterGuiLayersEvent()), List.of());
			print(this.modBus.post(new RegisterClientExtensionsEvent()), List.of());
			FMLClientSetupEvent clientSetup = this.modBus.post(new FMLClientSetupEvent());
			List<String> clientParts = new ArrayList<>();
			EntityRenderers.PROVIDERS.keySet().forEach(type -> clientParts.add("renderer " + BuiltInRegistries.ENTITY_TYPE.getKey(type)));
			BlockEntityRenderers.PROVIDERS.keySet().forEach(type -> clientParts.add("renderer " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
			ItemBlockRenderTypes.TYPE_BY_BLOCK.keySet().forEach(block -> clientParts.add("render layer " + BuiltInRegistries.BLOCK.getKey(block)));
			ItemProperties.PROPERTIES.forEach((item, properties) -> clientParts.add("item properties " + BuiltInRegistries.ITEM.getKey(item) + " " + properties.keySet()));
			print(clientSetup, clientParts);
		} else {
			print(this.modBus.post(new FMLDedicatedServerSetupEvent()), List.of());
		}

		// Posted once at setup, with no server resources or registries. NeoForge posts it on each
		// server data reload and gives it both.
		AddReloadListenerEvent reload = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent());
		this.reloadListeners.addAll(reload.getListeners());
		print(reload, reload.getListeners().stream().map(l -> l.getClass().getName()).toList());
		for (VillagerProfession profession : BuiltInRegistries.VILLAGER_PROFESSION) {
			Int2ObjectOpenHashMap<List<net.minecraft.world.entity.npc.VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
			// Each level's list starts empty, so only the mod's own trades are counted. NeoForge
			// fills the lists with the vanilla trades before it posts this event.
			for (int level = 1; level <= 5; level++)
				trades.put(level, new ArrayList<>());
			NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
			int count = trades.values().stream().mapToInt(List::size).sum();
			if (count > 0)
				System.out.println("VillagerTradesEvent " + BuiltInRegistries.VILLAGER_PROFESSION.getKey(profession) + ": " + count + " trades over levels "
						+ trades.int2ObjectEntrySet().stream().map(e -> e.getIntKey() + "=" + e.getValue().size()).collect(Collectors.joining(" ")));
		}
	}

	/**
	 * As a world's start does, reloads the mod's listeners over its data; the client then joins a
	 * level whose recipe manager holds the data's recipes, and JEI's plugins register their
	 * categories and recipes.
	 */
	private void start(Path folder) throws Exception {
		List<URL> roots = Collections.list(StandInLoader.class.getClassLoader().getResources("data"));
		List<Path> dataFolders = new ArrayList<>();
		for (URL url : roots)
			dataFolders.add(path(url));
		if (folder != null)
			dataFolders.add(folder.resolve("data"));
		for (Path dataFolder : dataFolders) {
			if (!Files.isDirectory(dataFolder))
				continue;
			try (Stream<Path> files = Files.walk(dataFolder)) {
				for (Path file : files.filter(Files::isRegularFile).filter(f -> dataFolder.relativize(f).getNameCount() > 1).toList()) {
					Path relative = dataFolder.relativize(file);
					String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
					this.data.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), path), id -> new ArrayList<>()).add(file);
				}
			}
		}

		List<RecipeHolder<?>> recipes = new ArrayList<>();
		List<PreparableReloadListener> listeners = new ArrayList<>(this.reloadListeners);
		// Only the client reads recipes here, and a server start reloads just the mod's listeners.
		// The game's server loads its recipes along with its other data.
		if (this.dist == Dist.CLIENT)
			listeners.add(0, recipeReader(recipes));
		for (PreparableReloadListener listener : listeners) {
			List<ResourceLocation> read = new ArrayList<>();
			// Both executors run inline and the profiler does nothing. So each listener prepares
			// and applies inside this call, strictly in list order, where the game prepares its
			// listeners on background threads.
			listener.reload(resources(read), new ProfilerFiller() {
			}, Runnable::run, Runnable::run).join();
			System.out.println("Reloaded " + listener.getName() + ": " + (read.isEmpty() ? "-" : read.size() + " files: " + join(read)));
		}
		registries = this.registries();
		Map<String, Integer> bound = new TreeMap<>();
		registries.registries().forEach(entry -> {
			int count = this.bindTags(entry.value());
			if (count > 0)
				bound.put(entry.key().location().toString(), count);
		});
		System.out.println("Bound tags: " + bound);
		if (this.dist != Dist.CLIENT)
			return;

		ClientLevel level = new ClientLevel(registries);
		level.getRecipeManager().replaceRecipes(recipes);
		Minecraft.getInstance().level = level;
		System.out.println("Joined a client level with " + recipes.size() + " recipes");
		jei = new Jei();
		List<IModPlugin> plugins = new ArrayList<>();
		for (Class<?> type : this.classes) {
			if (type.isAnnotationPresent(JeiPlugin.class))
				plugins.add((IModPlugin) unwrap(() -> type.getConstructor().newInstance()));
		}
		// Only these two of a plugin's steps run, categories for every plugin before any recipes.
		// JEI also calls further registration steps, such as item subtypes, catalysts and GUI
		// handlers, as well as its runtime callbacks.
		plugins.forEach(plugin -> plugin.registerCategories(jei));
		plugins.forEach(plugin -> plugin.registerRecipes(jei));
		System.out.println("JEI plugins: " + (plugins.isEmpty() ? "-" : join(plugins.stream().map(IModPlugin::getPluginUid).toList())));
		for (IRecipeCategory<?> category : jei.categories)
			System.out.println("JEI category " + category.getRecipeType().getUid() + ": " + jei.recipes.getOrDefault(category.getRecipeType(), List.of()).size() + " recipes");
	}

	/** The data as a resource manager that notes each file it lists; of one id's files, the last pack's is read. */
	private ResourceManager resources(List<ResourceLocation> read) {
		return (path, filter) -> {
			Map<ResourceLocation, Resource> found = new TreeMap<>();
			this.data.forEach((id, files) -> {
				if (id.getPath().startsWith(path + "/") && filter.test(id))
					found.put(id, new Resource(() -> Files.newInputStream(files.get(files.size() - 1))));
			});
			read.addAll(found.keySet());
			return found;
		};
	}

	/**
	 * As the game's server loads its registries, the built-in ones plus the damage types: the game's
	 * own that the stand-in holds, and each data/&lt;namespace&gt;/damage_type/&lt;path&gt;.json.
	 */
	private RegistryAccess registries() {
		MappedRegistry<DamageType> damageTypes = bootstrap(Registries.DAMAGE_TYPE, DamageTypes::bootstrap);
		this.data.forEach((id, files) -> {
			if (id.getPath().startsWith("damage_type/") && id.getPath().endsWith(".json")) {
				DamageType type = new Gson().fromJson(read(files.get(files.size() - 1)), DamageType.class);
				damageTypes.register(ResourceKey.create(Registries.DAMAGE_TYPE, id.withPath(id.getPath().substring(12, id.getPath().length() - 5))), type);
			}
		});
		return builtInAnd(damageTypes);
	}

	/**
	 * As the game binds tags once its data is loaded: each data/&lt;namespace&gt;/tags/&lt;registry path&gt;/&lt;path&gt;.json
	 * is tag &lt;namespace&gt;:&lt;path&gt; of the registry. Files of one tag merge in pack order, unless one
	 * replaces; a plain id is an entry, #id another tag, and what neither the registry nor the data
	 * holds is skipped. Returns how many tags were bound.
	 */
	private <T> int bindTags(Registry<T> registry) {
		ResourceLocation registryId = registry.key().location();
		String dir = "tags/" + (registryId.getNamespace().equals("minecraft") ? "" : registryId.getNamespace() + "/") + registryId.getPath() + "/";
		Map<ResourceLocation, List<String>> values = new TreeMap<>();
		this.data.forEach((id, files) -> {
			if (!id.getPath().startsWith(dir) || !id.getPath().endsWith(".json"))
				return;
			List<String> tagValues = values.computeIfAbsent(id.withPath(id.getPath().substring(dir.length(), id.getPath().length() - 5)), tag -> new ArrayList<>());
			for (Path file : files) {
				JsonObject json = read(file);
				if (json.has("replace") && json.get("replace").getAsBoolean())
					tagValues.clear();
				for (JsonElement value : json.getAsJsonArray("values"))
					tagValues.add(value.isJsonObject() ? GsonHelper.getAsString(value.getAsJsonObject(), "id") : value.getAsString());
			}
		});
		Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();
		for (ResourceLocation tag : values.keySet())
			resolve(registry, values, tag, tags, new HashSet<>());
		((MappedRegistry<T>) registry).bindTags(tags);
		return tags.size();
	}

	/** The entries of a tag of the data, resolving the tags it names; a tag that names itself back adds nothing more. */
	private static <T> List<Holder<T>> resolve(Registry<T> registry, Map<ResourceLocation, List<String>> values, ResourceLocation tag, Map<TagKey<T>, List<Holder<T>>> tags, Set<ResourceLocation> resolving) {
		TagKey<T> key = TagKey.create(registry.key(), tag);
		if (tags.containsKey(key))
			return tags.get(key);
		// A tag missing from the data, or one reached again through a cycle, adds nothing here.
		// The game treats both as errors that keep the tag naming them from loading.
		if (!values.containsKey(tag) || !resolving.add(tag))
			return List.of();
		Set<Holder<T>> entries = new LinkedHashSet<>();
		for (String value : values.get(tag)) {
			if (value.startsWith("#"))
				entries.addAll(resolve(registry, values, ResourceLocation.parse(value.substring(1)), tags, resolving));
			else
				registry.getHolder(ResourceLocation.parse(value)).ifPresent(entries::add);
		}
		tags.put(key, List.copyOf(entries));
		return tags.get(key);
	}

	private static JsonObject read(Path file) {
		return (JsonObject) unwrap(() -> JsonParser.parseString(Files.readString(file)));
	}

	/** As the game's recipe manager reloads, decodes each recipe with the serializer its type names; other types are skipped. */
	private static PreparableReloadListener recipeReader(List<RecipeHolder<?>> recipes) {
		return new SimpleJsonResourceReloadListener(new Gson(), "recipe") {
			@Override
			protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager resourceManager, ProfilerFiller profiler) {
				Map<String, Integer> decoded = new TreeMap<>();
				Map<String, Integer> skipped = new TreeMap<>();
				files.forEach((id, json) -> {
					String type = GsonHelper.getAsString((JsonObject) json, "type");
					RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getOptional(ResourceLocation.parse(type)).orElse(null);
					(serializer == null ? skipped : decoded).merge(type, 1, Integer::sum);
					if (serializer != null)
						recipes.add(new RecipeHolder<>(id, serializer.codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow()));
				});
				System.out.println("Recipes decoded: " + decoded + "; skipped, no serializer: " + skipped);
			}

			@Override
			public String getName() {
				return "RecipeManager";
			}
		};
	}

	/** Fires GatherDataEvent for client and server data, then runs every provider the mod added. */
	private void runData(Path output) throws IOException {
		DataGenerator generator = new DataGenerator(output);
		CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(dataLookup());
		GatherDataEvent event = this.modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), lookup, true, true));
		print(event, List.copyOf(generator.getProvidersView().keySet()));
		generator.run();
		try (Stream<Path> files = Files.walk(output)) {
			System.out.println("Data run wrote " + files.filter(Files::isRegularFile).count() + " files under " + output);
		}
	}

	/**
	 * As the game's data run does, the lookup holds the built-in registries plus the vanilla
	 * datapack registries, here the vanilla enchantments that the mod's providers name.
	 */
	public static HolderLookup.Provider dataLookup() {
		MappedRegistry<Enchantment> enchantments = bootstrap(Registries.ENCHANTMENT, Enchantments::bootstrap);
		return builtInAnd(enchantments);
	}

	/** The built-in registries and one loaded from data, as the game's server holds them. */
	private static RegistryAccess builtInAnd(Registry<?> registry) {
		List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRY.stream().toList());
		registries.add(registry);
		return new RegistryAccess.ImmutableRegistryAccess(registries);
	}

	/** A registry filled as the game's built-in data fills it, by the bootstrap of its entries, which looks up the built-in registries. */
	private static <T> MappedRegistry<T> bootstrap(ResourceKey<? extends Registry<T>> registryKey, Consumer<BootstrapContext<T>> bootstrap) {
		MappedRegistry<T> registry = new MappedRegistry<>(registryKey);
		RegistryAccess builtIn = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
		bootstrap.accept(new BootstrapContext<>() {
			@Override
			public Holder.Reference<T> register(ResourceKey<T> key, T value) {
				return registry.register(key, value);
			}

			@Override
			public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
				return builtIn.lookupOrThrow(key);
			}
		});
		return registry;
	}

	/** The built-in registries as the lookup that creative tabs and data providers get. */
	private static HolderLookup.Provider lookup() {
		return HolderLookup.Provider.create(BuiltInRegistries.REGISTRY.stream().map(Registry::asLookup));
	}

	private static <T> List<String> keys(Registry<T> registry, Collection<? extends T> values) {
		return values.stream().map(v -> String.valueOf(registry.getKey(v))).toList();
	}

	private static String join(Collection<?> values) {
		return values.stream().map(String::valueOf).collect(Collectors.joining(", "));
	}

	private static void print(Event event, List<String> added) {
		String name = event.getClass().getName().substring(event.getClass().getPackageName().length() + 1).replace('$', '.');
		System.out.println("Fired " + name + ": " + (added.isEmpty() ? "-" : added.size() + " added: " + join(added)));
	}

	/** JEI's part: registrations that record the categories and recipes the plugins give them. */
	public static final class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
		public final List<IRecipeCategory<?>> categories = new ArrayList<>();
		public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

		@Override
		public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
			this.categories.addAll(List.of(recipeCategories));
		}

		@Override
		public IJeiHelpers getJeiHelpers() {
			return this;
		}

		@Override
		public IGuiHelper getGuiHelper() {
			return this;
		}

		/** Drawing needs a screen, so the drawable draws nothing. */
		@Override
		public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
			return new IDrawable() {
			};
		}

		@Override
		public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
			this.recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(recipes);
		}
	}

	private interface Call {
		Object run() throws Exception;
	}

	/** Rethrows what a reflective call threw, as the mod threw it. */
	private static Object unwrap(Call call) {
		try {
			return call.run();
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException runtime)
				throw runtime;
			if (e.getCause() instanceof Error error)
				throw error;
			throw new IllegalStateException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
