/*
 * Registers one entry per dye color under a shared base id and keeps the holders in a map keyed by
 * color. The collection accessors expose that map and its views directly, not copies. The rainbow
 * method returns the same holders in a fixed display order.
 */
package net.fendarix.wab.init.registry;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.world.item.DyeColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RegistryColored<T> implements RegistryCollection.Mapped<DyeColor, T>
{
    public final String baseId;

    protected final Map<DyeColor, RegistryObject<T>> items;

    protected RegistryColored (String baseId, Map<DyeColor, RegistryObject<T>> items)
    {
        this.baseId = baseId; this.items = items;
    }

    /**
     * For each dye, the entry name is the dye's m_41065_ value, then an underscore, then baseId.
     * The itemGetter call sits inside the supplier, so it runs only when the register fires, not
     * during this call. Enum values are distinct, so toMap never sees a duplicate key.
     */
    public static <R, T extends R> RegistryColored<T> register (DeferredRegister<R> register, String baseId, Function<DyeColor, T> itemGetter)
    {
        return new RegistryColored<>(baseId, Arrays.stream(DyeColor.values())
                .collect(Collectors.toMap(dye -> dye, dye -> register.register(dye.m_41065_() + "_" + baseId, () -> itemGetter.apply(dye)))));
    }

    /**
     * Map.get returns null for a color that has no entry. The register method fills every
     * DyeColor, so this can only happen with a map passed in through the protected constructor.
     */
    public RegistryObject<T> getRegistry (DyeColor color)
    { return this.items.get(color); }

    public Collection<RegistryObject<T>> values ()
    { return this.items.values(); }

    public Set<Map.Entry<DyeColor, RegistryObject<T>>> entries ()
    { return this.items.entrySet(); }

    /**
     * List.of rejects null elements, so this throws NullPointerException if any of these colors is
     * missing from the map. The neutral colors come first, then the rest from warm to cool and
     * round to pink.
     */
    public List<RegistryObject<T>> rainbow()
    {
        return List.of(
                this.items.get(DyeColor.WHITE),
                this.items.get(DyeColor.LIGHT_GRAY),
                this.items.get(DyeColor.GRAY),
                this.items.get(DyeColor.BLACK),
                this.items.get(DyeColor.BROWN),
                this.items.get(DyeColor.RED),
                this.items.get(DyeColor.ORANGE),
                this.items.get(DyeColor.YELLOW),
                this.items.get(DyeColor.LIME),
                this.items.get(DyeColor.GREEN),
                this.items.get(DyeColor.LIGHT_BLUE),
                this.items.get(DyeColor.CYAN),
                this.items.get(DyeColor.BLUE),
                this.items.get(DyeColor.PURPLE),
                this.items.get(DyeColor.MAGENTA),
                this.items.get(DyeColor.PINK)
        );
    }
}
