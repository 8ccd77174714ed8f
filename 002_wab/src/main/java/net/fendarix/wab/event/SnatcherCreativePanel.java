package net.fendarix.wab.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.entity.inventory.SnatcherShoulderContainer;
import net.fendarix.wab.network.server.OpenSnatcherBackpackPacket;
import net.fendarix.wab.network.server.SnatcherBarrelSyncPacket;

import org.jetbrains.annotations.Nullable;

/**
 * Pinta el barril del Snatcher al lado del inventario creativo.
 *
 * <p>Fuera del creativo la mochila se abre con {@link SnatcherBackpackKey}. Aquí los clics
 * sobre la rejilla se simulan a mano sobre el objeto del cursor ({@code menu.carried}),
 * cancelando el evento, y el barril se envía al servidor tras cada cambio.
 */
@EventBusSubscriber(modid = "wan_ancient_beasts", value = Dist.CLIENT)
public class SnatcherCreativePanel {

    private static final ResourceLocation PANEL = WanAncientBeasts.resource("textures/gui/container/snatcher_shoulder.png");
    /**
     * The texture sheet is 128x128, and blit UVs are scaled against it.
     */
    private static final int SHEET = 128;

    /** Ancho y alto del panel dentro de la textura. */
    private static final int PANEL_W = 66;
    private static final int PANEL_H = 112;

    /** Esquina superior izquierda de la rejilla de 9 slots, relativa al panel. */
    private static final int SLOT_X = 7;
    private static final int SLOT_Y = 53;

    /** Área donde se pinta al Snatcher ({@link InventoryScreen#renderEntityInInventoryFollowsMouse}). */
    private static final int PREVIEW_X0 = 8;
    private static final int PREVIEW_Y0 = 9;
    private static final int PREVIEW_X1 = 57;
    private static final int PREVIEW_Y1 = 44;

    /** Barril cacheado para la screen actual. */
    @Nullable
    private static SnatcherShoulderContainer barrel;

    /** Screen dueña de {@link #barrel}; cambiarla invalida barril y retrato. */
    @Nullable
    private static Screen barrelScreen;

    /** Retrato del Snatcher cacheado; el mismo objeto se reutiliza entre frames para que la mirada lo siga. */
    @Nullable
    private static Snatcher portrait;

    /** Activo en la pestaña de inventario del creativo, con el Snatcher en el hombro. */
    private static boolean isActive(Screen screen) {
        if (!(screen instanceof CreativeModeInventoryScreen creative)) {
            return false;
        }
        if (!creative.isInventoryOpen()) {
            return false;
        }
        Player player = Minecraft.getInstance().player;
        return player != null && player.isCreative() && OpenSnatcherBackpackPacket.hasBackpack(player);
    }

    /** Barril de la screen actual; se recrea, junto con el retrato, cuando cambia la screen. */
    private static SimpleContainer barrel(Screen screen) {
        // Screen identity decides the cache. A new screen instance rebuilds the barrel from the
        // player and drops the portrait.
        if (barrel == null || barrelScreen != screen) {
            barrel = new SnatcherShoulderContainer(Minecraft.getInstance().player);
            barrelScreen = screen;
            portrait = null;
        }
        return barrel;
    }

    /** Retrato creado a partir de la entidad del hombro; null si no se puede crear. */
    @Nullable
    private static Snatcher portrait(Screen screen) {
        // This must run before the portrait check, or a portrait from the previous screen would be
        // reused.
        barrel(screen); // Invalida el retrato si cambió la screen.
        if (portrait != null) {
            return portrait;
        }
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null || minecraft.player == null) {
            return null;
        }
        CompoundTag tag = minecraft.player.getShoulderEntityLeft();
        if (tag.isEmpty()) {
            return null;
        }
        @Nullable
        Snatcher created = EntityType.create(tag, minecraft.level).orElse(null) instanceof Snatcher snatcher ? snatcher : null;
        portrait = created;
        return portrait;
    }

    private static int panelX(AbstractContainerScreen<?> screen) {
        // The panel sits flush against the right edge of the container GUI.
        return screen.getGuiLeft() + screen.getXSize();
    }

    private static int panelY(AbstractContainerScreen<?> screen) {
        return screen.getGuiTop();
    }

    private static int slotScreenX(AbstractContainerScreen<?> screen, int slot) {
        // The grid is 3x3 with an 18 px pitch. For example, slot 5 is column 2, row 1, so it sits
        // at panelX + 7 + 36, panelY + 53 + 18.
        return panelX(screen) + SLOT_X + (slot % 3) * 18;
    }

    private static int slotScreenY(AbstractContainerScreen<?> screen, int slot) {
        return panelY(screen) + SLOT_Y + (slot / 3) * 18;
    }

    /** Slot del barril bajo el ratón, o -1 si el cursor no da sobre la rejilla. */
    private static int slotUnder(AbstractContainerScreen<?> screen, double x, double y) {
        for (int slot = 0; slot < 9; slot++) {
            int sx = slotScreenX(screen, slot);
            int sy = slotScreenY(screen, slot);
            // The hit box is 16x16 with exclusive right and bottom edges, so the 2 px gaps between
            // slots belong to no slot.
            if (x >= sx && x < sx + 16 && y >= sy && y < sy + 16) {
                return slot;
            }
        }
        return -1;
    }

    @SubscribeEvent
    public static void background(ContainerScreenEvent.Render.Background event) {
        AbstractContainerScreen<?> screen = event.getContainerScreen();
        if (!isActive(screen)) {
            return;
        }
        GuiGraphics graphics = event.getGuiGraphics();
        SimpleContainer contents = barrel(screen);

        graphics.blit(PANEL, panelX(screen), panelY(screen), 0, 0, PANEL_W, PANEL_H, SHEET, SHEET);

        Snatcher portrait = portrait(screen);
        if (portrait != null) {
            InventoryScreen.renderEntityInInventoryFollowsMouse(graphics, panelX(screen) + PREVIEW_X0, panelY(screen) + PREVIEW_Y0,
                    panelX(screen) + PREVIEW_X1, panelY(screen) + PREVIEW_Y1, 25, 0.0625F, event.getMouseX(), event.getMouseY(), portrait);
        }

        for (int slot = 0; slot < 9; slot++) {
            ItemStack stack = contents.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }
            int x = slotScreenX(screen, slot);
            int y = slotScreenY(screen, slot);
            graphics.renderItem(stack, x, y);
            graphics.renderItemDecorations(Minecraft.getInstance().font, stack, x, y);
        }

        // Resalta el slot bajo el ratón.
        int hovered = slotUnder(screen, event.getMouseX(), event.getMouseY());
        if (hovered >= 0) {
            // Translucent white overlay at alpha 0x80.
            graphics.fillGradient(slotScreenX(screen, hovered), slotScreenY(screen, hovered), slotScreenX(screen, hovered) + 16,
                    slotScreenY(screen, hovered) + 16, 0x80FFFFFF, 0x80FFFFFF);
        }
    }

    @SubscribeEvent
    public static void tooltip(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen) || !isActive(screen)) {
            return;
        }
        int slot = slotUnder(screen, event.getMouseX(), event.getMouseY());
        if (slot < 0) {
            return;
        }
        ItemStack stack = barrel(screen).getItem(slot);
        if (stack.isEmpty()) {
            return;
        }
        event.getGuiGraphics().renderTooltip(Minecraft.getInstance().font, stack, event.getMouseX(), event.getMouseY());
    }

    /**
     * Simula la mecánica nativa del cursor (<em>pick up / place / swap / stack</em>) contra
     * el barril y el {@code menu.carried}, sin pasar por {@code slotClicked}.
     */
    @SubscribeEvent
    public static void mouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen) || !isActive(screen)) {
            return;
        }
        int slot = slotUnder(screen, event.getMouseX(), event.getMouseY());
        if (slot < 0) {
            return;
        }
        // The click is canceled so the creative screen does not also process it.
        event.setCanceled(true);

        SimpleContainer contents = barrel(screen);
        ItemStack inSlot = contents.getItem(slot);
        ItemStack carried = screen.getMenu().getCarried();
        // Button 1 (right click) acts on single items or halves. Every other button behaves like a
        // left click.
        boolean singleAction = event.getButton() == 1;

        if (carried.isEmpty()) {
            if (inSlot.isEmpty()) {
                return;
            }
            if (singleAction) {
                // Takes half, rounded up: a stack of 5 leaves 2 in the slot and 3 on the cursor,
                // and a stack of 1 empties the slot.
                ItemStack taken = inSlot.split((inSlot.getCount() + 1) / 2);
                screen.getMenu().setCarried(taken);
                contents.setItem(slot, inSlot);
            } else {
                screen.getMenu().setCarried(inSlot.copy());
                contents.setItem(slot, ItemStack.EMPTY);
            }
        } else if (inSlot.isEmpty()) {
            if (singleAction) {
                // Right click places one item and keeps the rest on the cursor.
                contents.setItem(slot, carried.split(1));
                screen.getMenu().setCarried(carried);
            } else {
                contents.setItem(slot, carried.copy());
                screen.getMenu().setCarried(ItemStack.EMPTY);
            }
        } else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
            // Only as much as fits is moved. With 60 in the slot, 10 carried and a max of 64, 4
            // move over.
            int moved = Math.min(singleAction ? 1 : carried.getCount(), inSlot.getMaxStackSize() - inSlot.getCount());
            if (moved <= 0) {
                return; // Ya está a tope: nada que hacer.
            }
            inSlot.grow(moved);
            carried.shrink(moved);
            contents.setItem(slot, inSlot);
            // An emptied cursor stack is replaced by ItemStack.EMPTY.
            screen.getMenu().setCarried(carried.isEmpty() ? ItemStack.EMPTY : carried);
        } else {
            // Different items swap places, using copies of both stacks.
            contents.setItem(slot, carried.copy());
            screen.getMenu().setCarried(inSlot.copy());
        }

        // Early returns skip the sync, so only real changes are sent.
        syncBarrel(contents);
    }

    @SubscribeEvent
    public static void mouseRelease(ScreenEvent.MouseButtonReleased.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen) || !isActive(screen)) {
            return;
        }
        if (slotUnder(screen, event.getMouseX(), event.getMouseY()) >= 0) {
            // Cancels the release over the grid as well, to match the canceled press.
            event.setCanceled(true); // La screen nativa no procesa la liberación sobre la rejilla.
        }
    }

    /** Envía los 9 slots del barril al servidor. */
    private static void syncBarrel(SimpleContainer contents) {
        List<ItemStack> stacks = new ArrayList<>(9);
        for (int i = 0; i < 9; i++) {
            // Copies are sent, so later edits to the barrel do not change the packet contents.
            stacks.add(contents.getItem(i).copy());
        }
        PacketDistributor.sendToServer(new SnatcherBarrelSyncPacket(stacks));
    }
}
