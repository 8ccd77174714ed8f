/*
 * Table block that opens a PaleoTableMenu when used without an item. On the side where
 * isClientSide is false, the state is asked for its MenuProvider, which this class's
 * getMenuProvider override supplies. That provider is a SimpleMenuProvider titled by the
 * translatable key container.paleo_table. It builds the menu with a ContainerLevelAccess bound to
 * this level and position, so the menu knows which table it belongs to.
 */
package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.fendarix.wab.block.gui.PaleoTableMenu;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class PaleoTableBlock extends Block
{
    /**
     * This Component is created once and shared by every provider the block creates.
     */
    private static final Component CONTAINER_TITLE = Component.translatable("container.paleo_table");

    public PaleoTableBlock(final Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult useWithoutItem(final BlockState state, final Level level, final BlockPos pos, final Player player, final BlockHitResult hitResult)
    {
        // When isClientSide is true, only SUCCESS is reported and no menu is opened. The menu opens on
        // the other side, which returns CONSUME.
        if (level.isClientSide) return InteractionResult.SUCCESS;
        else
        {
            // state.getMenuProvider calls back into this block's getMenuProvider below.
            player.openMenu(state.getMenuProvider(level, pos));
            return InteractionResult.CONSUME;
        }
    }

    @Override
    public MenuProvider getMenuProvider(final BlockState state, final Level level, final BlockPos pos)
    {
        // A new provider is made on each call. The lambda captures level and pos, so the menu's
        // access points at this table and not at the player's position.
        return new SimpleMenuProvider((containerId, inventory, player) ->
                new PaleoTableMenu(containerId, inventory, ContainerLevelAccess.create(level, pos)), CONTAINER_TITLE);
    }
}
