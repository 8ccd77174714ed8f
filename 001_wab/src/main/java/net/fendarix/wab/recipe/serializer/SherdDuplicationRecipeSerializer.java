/*
 * Converts SherdDuplicationRecipe to and from data files and network buffers. The crafting book
 * category is the only recipe state that gets stored. The constructor builds a codec with a single
 * "category" field. Both that codec and the buffer read build the recipe through the supplied
 * Factory. Writing puts the category into the buffer, and reading takes it back out in the same
 * position, so the two must stay in step.
 */
package net.fendarix.wab.recipe.serializer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.fendarix.wab.recipe.SherdDuplicationRecipe;

import org.jetbrains.annotations.Nullable;

public class SherdDuplicationRecipeSerializer implements RecipeSerializer<SherdDuplicationRecipe> {
    private final SherdDuplicationRecipeSerializer.Factory factory;
    private final Codec<SherdDuplicationRecipe> codec;

    public SherdDuplicationRecipeSerializer(SherdDuplicationRecipeSerializer.Factory constructor) {
        this.factory = constructor;
        this.codec = RecordCodecBuilder.create((instance) -> {
            // orElse makes a missing "category" field decode as MISC rather than fail. forGetter
            // reads the category back when encoding.
            return instance.group(CraftingBookCategory.f_244644_.fieldOf("category").orElse(CraftingBookCategory.MISC).forGetter(CraftingRecipe::m_245232_)).apply(instance, constructor::create);
        });
    }

    @Nullable
    @Override
    public SherdDuplicationRecipe m_8005_(FriendlyByteBuf friendlyByteBuf) {
            // This reads the enum value that the write method puts into the buffer, and it is the
            // only value sent for this recipe.
            CraftingBookCategory craftingBookCategory = friendlyByteBuf.m_130066_(CraftingBookCategory.class);
            return this.factory.create(craftingBookCategory);
    }

    @Override
    public void m_6178_(FriendlyByteBuf friendlyByteBuf, SherdDuplicationRecipe sherdDuplicationRecipe) {
        // Any field added to the recipe must be written here and read back in the same order
        // above.
        friendlyByteBuf.m_130068_(sherdDuplicationRecipe.m_245232_());
    }

    @Override
    public Codec<SherdDuplicationRecipe> m_292673_() {
        return this.codec;
    }

    @FunctionalInterface
    public interface Factory {
        /**
         * Called both by the codec and by the network read, so any constructor taking one category
         * fits here.
         */
        SherdDuplicationRecipe create(CraftingBookCategory craftingBookCategory);
    }
}
