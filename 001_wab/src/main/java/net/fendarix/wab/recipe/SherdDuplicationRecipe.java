/*
 * Defines a shapeless crafting recipe that matches when the grid holds one stack tagged
 * ItemTags.f_271220_ and one stack of Items.f_42460_, and every other slot holds Items.f_41852_.
 * The output is two of the tagged stack's item. matches first checks the grid size through
 * m_8004_, then scans every slot. assemble scans the slots again to choose the output item.
 * m_5874_ and m_5818_ take a plain Container, cast it to CraftingContainer and delegate, so they
 * need a crafting container.
 */
package net.fendarix.wab.recipe;

import net.minecraft.core.RegistryAccess;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.fendarix.wab.init.world.WabRecipes;

public class SherdDuplicationRecipe extends CustomRecipe {
    public SherdDuplicationRecipe(CraftingBookCategory craftingBookCategory) {
        super(craftingBookCategory);
    }

    @Override
    public boolean matches(CraftingContainer craftingContainer, Level level) {
        // A grid with fewer than two slots can never hold both inputs, so it is rejected before
        // any slot is read.
        if (!this.m_8004_(craftingContainer.m_39347_(), craftingContainer.m_39346_())) {
            return false;
        } else {
            boolean sherd = false;
            boolean hasBrick = false;
            for (int i = 0; i < craftingContainer.m_6643_(); i++) {
                ItemStack itemstack = craftingContainer.m_8020_(i);
                // Each flag is set only once, so a second tagged stack skips both branches and
                // reaches the last check, which returns false unless that stack is Items.f_41852_.
                if (itemstack.m_204117_(ItemTags.f_271220_) && !sherd) {
                    sherd = true;
                } else if (itemstack.m_150930_(Items.f_42460_) && !hasBrick) {
                    hasBrick = true;
                } else if (!itemstack.m_150930_(Items.f_41852_)) {
                    return false;
                }
            }
            // Both inputs are required, so a grid holding only Items.f_41852_ stacks returns
            // false.
            return sherd && hasBrick;
        }
    }

    @Override
    public ItemStack assemble(CraftingContainer craftingContainer, RegistryAccess registryAccess) {
        // Items.f_42460_ is only the fallback. The loop does not break, so if several slots carry
        // the tag, the last one scanned sets the output.
        Item sherd = Items.f_42460_;
        for(int i = 0; i < craftingContainer.m_6643_(); ++i) {
            ItemStack itemstack = craftingContainer.m_8020_(i);
            if (itemstack.m_204117_(ItemTags.f_271220_)) {
                sherd = itemstack.m_41720_();
            }
        }
        // The new stack is built from the item alone with a count of two, so nothing else on the
        // input stack is carried over.
        return new ItemStack(sherd, 2);
    }

    /**
     * For example, a 2x1 grid gives 2 and passes, while a 1x1 grid gives 1 and fails.
     */
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return WabRecipes.SHERD_DUPLICATION.get();
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        // The cast throws ClassCastException for a container that is not a CraftingContainer.
        return this.assemble((CraftingContainer)container, access);
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return this.matches((CraftingContainer)container, level);
    }
}
