/*
 * Checks client-side registration for everything the mod registers, using the registration events
 * posted on LoadedMod.modBus(). Every entity and block entity type must build a renderer, and
 * living entities must name textures under their own path. Plant blocks must render cutout, and
 * the shield and gliders must switch item properties while in use. Every menu type must have a
 * screen that draws its panel. Renderers are merged over the vanilla provider maps. Menus are
 * first opened through a ServerPlayer that records the type, title and extra data, and each screen
 * is then built over a menu recreated from those bytes.
 */
package net.fendarix.wab.event.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.network.server.OpenSnatcherBackpackPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

class ClientSetupTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/**
	 * Keeps only the entries whose registry key is in the wan_ancient_beasts namespace, so vanilla
	 * entries are never checked.
	 */
	private static <T> List<T> ofTheMod(Registry<T> registry) {
		return registry.stream().filter(value -> registry.getKey(value).getNamespace().equals("wan_ancient_beasts")).toList();
	}

	@Test
	@SuppressWarnings("unchecked")
	void everyEntityAndBlockEntityTypeBuildsItsRendererAndCreaturesNameTheirTextures() {
		// Only the pillager layer is taken from vanilla. Every other root comes from the mod's
		// RegisterLayerDefinitions event, and each supplier is called once here.
		Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>(Map.of(ModelLayers.PILLAGER, IllagerModel.createBodyLayer()));
		LoadedMod.modBus().post(new EntityRenderersEvent.RegisterLayerDefinitions()).getLayerDefinitions().forEach((layer, definition) -> roots.put(layer, definition.get()));
		EntityModelSet models = new EntityModelSet(roots);
		EntityRenderersEvent.RegisterRenderers event = LoadedMod.modBus().post(new EntityRenderersEvent.RegisterRenderers());
		// Vanilla providers go in first and the event's entries are put over them, so a mod entry
		// for the same type replaces the vanilla one.
		Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new HashMap<>(EntityRenderers.PROVIDERS);
		entityRenderers.putAll(event.getEntityRenderers());
		Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new HashMap<>(BlockEntityRenderers.PROVIDERS);
		blockEntityRenderers.putAll(event.getBlockEntityRenderers());

		var level = BeastWorld.level();
		for (EntityType<?> type : ofTheMod(BuiltInRegistries.ENTITY_TYPE)) {
			String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath();
			EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) entityRenderers.get(type);
			assertNotNull(provider, id);
			// Each renderer is built with a fresh context, so an exception while building fails
			// the test at that type.
			EntityRenderer<Entity> renderer = provider.create(new EntityRendererProvider.Context(models, new ItemInHandRenderer()));
			Entity entity = type.create(level);
			String texture = renderer.getTextureLocation(entity).toString();
			// Only living entities are held to the textures/entity/<id> prefix. Any other entity
			// only needs a renderer that returns a texture without failing.
			if (entity instanceof LivingEntity)
				assertTrue(texture.startsWith("wan_ancient_beasts:textures/entity/" + id), id + " renders " + texture);
		}
		for (BlockEntityType<?> type : ofTheMod(BuiltInRegistries.BLOCK_ENTITY_TYPE)) {
			BlockEntityRendererProvider<?> provider = blockEntityRenderers.get(type);
			// The message is passed as a supplier, so the key is turned into a string only when
			// the check fails.
			assertNotNull(provider, BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)::toString);
			assertNotNull(provider.create(new BlockEntityRendererProvider.Context(models, new ItemRenderer())));
		}
	}

	@Test
	void plantsRenderCutoutAndTheShieldAndGlidersSwitchModelsWhileInUse() {
		// Each listed plant, crop, sapling, leaf, door and trapdoor block must map to the cutout
		// render type.
		for (Block plant : List.of(WabBlocks.RAFFLESIA.get(), WabBlocks.RAFFLESIA_CROP.get(), WabBlocks.SUNDEW.get(), WabBlocks.SUNDEW_CROP.get(),
				WabBlocks.BELLFLOWER.get(), WabBlocks.BELLFLOWER_CROP.get(), WabBlocks.MOONFLOWER.get(), WabBlocks.EQUISETUM.get(), WabBlocks.EQUISETUM_CROP.get(),
				WabBlocks.AMBER_GINKGO_SAPLING.get(), WabBlocks.VERDANT_GINKGO_SAPLING.get(), WabBlocks.AMBER_GINKGO_CROP.get(), WabBlocks.VERDANT_GINKGO_CROP.get(),
				WabBlocks.AMBER_GINKGO_LEAVES.get(), WabBlocks.VERDANT_GINKGO_LEAVES.get(), WabBlocks.GINKGO_DOOR.get(), WabBlocks.GINKGO_TRAPDOOR.get()))
			assertEquals(RenderType.cutout(), ItemBlockRenderTypes.TYPE_BY_BLOCK.get(plant), BuiltInRegistries.BLOCK.getKey(plant)::toString);

		var level = BeastWorld.level(50);
		ItemStack shield = new ItemStack(WabItems.REINFORCED_SHIELD.get());
		ServerPlayer player = BeastWorld.player(level, shield);
		ItemPropertyFunction blocking = ItemProperties.getProperty(shield.getItem(), WanAncientBeasts.resource("blocking"));
		assertNotNull(blocking);
		// The blocking property reads 0 while the shield is only held, and 1 after use() is called
		// on it.
		assertEquals(0, blocking.call(shield, null, player, 0), "held");
		shield.getItem().use(level, player, InteractionHand.MAIN_HAND);
		assertEquals(1, blocking.call(shield, null, player, 0), "in use");

		// The plain glider and one glider per dye in COLORED_HANG_GLIDER are all checked the same
		// way.
		List<Item> gliders = new ArrayList<>(List.of(WabItems.HANG_GLIDER.get()));
		WabItems.COLORED_HANG_GLIDER.forEach((dye, glider) -> gliders.add(glider));
		for (Item item : gliders) {
			ItemStack glider = new ItemStack(item);
			ServerPlayer glidingPlayer = BeastWorld.player(level, glider);
			ItemPropertyFunction hanging = ItemProperties.getProperty(item, WanAncientBeasts.resource("hanging"));
			assertNotNull(hanging, BuiltInRegistries.ITEM.getKey(item)::toString);
			assertEquals(0, hanging.call(glider, null, glidingPlayer, 0), "held");
			// A downward speed of 0.5 and a fall distance of 10 make the use happen while falling.
			// The hanging property must then switch from 0 to 1.
			glidingPlayer.setDeltaMovement(0, -0.5, 0);
			glidingPlayer.fallDistance = 10;
			item.use(level, glidingPlayer, InteractionHand.MAIN_HAND);
			assertEquals(1, hanging.call(glider, null, glidingPlayer, 0), "used while falling");
		}
	}

	/**
	 * Holds what one menu opening leaves behind: its title and the bytes written by its extra-data
	 * writer.
	 */
	private record Opened(Component title, RegistryFriendlyByteBuf extraData) {
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void everyMenuScreenOpensOverTheMenuItsEntityOrBlockWritesAndDrawsItsPanel() {
		var level = BeastWorld.level();
		Map<MenuType<?>, Opened> opened = new HashMap<>();
		// This player records each opened menu under its type instead of sending anything. The
		// one-argument openMenu goes through the two-argument one, using a writer that writes no
		// bytes.
		ServerPlayer player = new ServerPlayer(level) {
			@Override
			public OptionalInt openMenu(MenuProvider menu) {
				return this.openMenu(menu, buf -> {
				});
			}

			@Override
			public OptionalInt openMenu(MenuProvider menu, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
				RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level.registryAccess());
				extraDataWriter.accept(buf);
				// createMenu is called only to learn the menu type. Window id 1 and the returned
				// OptionalInt.of(1) are fixed values.
				opened.put(menu.createMenu(1, this.getInventory(), this).getType(), new Opened(menu.getDisplayName(), buf));
				return OptionalInt.of(1);
			}
		};
		level.addFreshEntity(player);
		Walker walker = WabEntities.WALKER.get().create(level);
		walker.tameWithName(player);
		Soarer soarer = WabEntities.SOARER.get().create(level);
		soarer.tame(player);
		Snatcher snatcher = WabEntities.SNATCHER.get().create(level);
		snatcher.tame(player);
		// The three beasts are tamed to this player and added to the level before their inventory
		// screens are opened.
		List.of(walker, soarer, snatcher).forEach(level::addFreshEntity);
		walker.openCustomInventoryScreen(player);
		soarer.openCustomInventoryScreen(player);
		snatcher.openCustomInventoryScreen(player);
		// The backpack menu is reached through the shoulder. The barrel snatcher is saved with its
		// id written first, and an OpenSnatcherBackpackPacket is handled with a context built from
		// this player.
		snatcher.setBarrel(true);
		CompoundTag shoulder = new CompoundTag();
		shoulder.putString("id", "wan_ancient_beasts:snatcher");
		snatcher.saveWithoutId(shoulder);
		player.setEntityOnShoulder(shoulder);
		new OpenSnatcherBackpackPacket().handle(BeastWorld.from(player));
		BlockState table = WabBlocks.PALEO_TABLE.get().defaultBlockState();
		// The paleo table is placed at the origin and used without an item and with no hit result.
		level.setBlock(BlockPos.ZERO, table, 3);
		WabBlocks.PALEO_TABLE.get().useWithoutItem(table, level, BlockPos.ZERO, player, null);

		// A mod menu type with no registered screen, or one that no step above opened, fails with
		// its id.
		Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> screens = LoadedMod.modBus().post(new RegisterMenuScreensEvent()).getScreens();
		for (MenuType<?> type : ofTheMod(BuiltInRegistries.MENU)) {
			String id = BuiltInRegistries.MENU.getKey(type).toString();
			MenuScreens.ScreenConstructor constructor = screens.get(type);
			assertNotNull(constructor, id);
			Opened open = opened.get(type);
			assertNotNull(open, id + " opened");
			// The menu is recreated from the recorded bytes with window id 2, and its screen is
			// built over it using the recorded title.
			AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) constructor.create(type.create(2, player.getInventory(), open.extraData()), player.getInventory(), open.title());
			// A 480 by 270 screen fixes the layout. The render call then draws with the mouse at
			// 100, 100 and a partial tick of 0.
			screen.init(Minecraft.getInstance(), 480, 270);
			GuiGraphics graphics = new GuiGraphics();
			screen.render(graphics, 100, 100, 0);
			// The first drawn element must be the panel: its x, y and width must equal the
			// screen's left edge, top edge and x size.
			GuiGraphics.Drawn panel = graphics.drawn.getFirst();
			assertEquals(List.of(screen.getGuiLeft(), screen.getGuiTop(), screen.getXSize()), List.of(panel.x(), panel.y(), panel.width()), id);
		}
	}
}
