/*
 * Registers the crushing recipe type and its serializer in two deferred registers under the
 * wan_ancient_beasts namespace. Both use the path crushing, which works because they sit in
 * different registries. CrusherRecipe.Serializer reads and writes crushing recipes, and CRUSHING
 * is the type that recipe lookups match on.
 */
package net.fendarix.wab.init.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.recipe.CrusherRecipe;

public class WabRecipes {
    public static final DeferredRegister<RecipeType<?>> RECIPES = DeferredRegister.create(Registries.RECIPE_TYPE, "wan_ancient_beasts");
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "wan_ancient_beasts");

    /**
     * Calls registerRecipeType while the fields initialize, so RECIPES above must already be set;
     * moving this line above RECIPES would throw a NullPointerException.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<CrusherRecipe>> CRUSHING = registerRecipeType("crushing");
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<CrusherRecipe>> CRUSHING_SERIALIZER = RECIPE_SERIALIZERS.register("crushing", CrusherRecipe.Serializer::new);

    /**
     * T is inferred from the field the result is assigned to; the anonymous RecipeType holds only
     * the captured name, and toString returns that bare path, for example crushing, with no
     * namespace.
     */
    protected static <T extends Recipe<?>> DeferredHolder<RecipeType<?>, RecipeType<T>> registerRecipeType(final String name) {
        return RECIPES.register(name, () -> new RecipeType<>() {
            @Override
            public String toString() {
                return name;
            }
        });
    }
}
