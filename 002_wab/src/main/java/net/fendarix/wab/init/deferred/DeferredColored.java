/*
 * Registers one item per dye colour from a shared base id and exposes them by colour, as a plain
 * collection, or in a fixed display order. The factory is given the colour, so each variant can be
 * built differently while sharing one registration call.
 */
package net.fendarix.wab.init.deferred;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DeferredColored<T extends Item> implements DeferredCollection.Mapped<DyeColor, Item, T> {
	public final String baseId;
	/**
	 * When built through register, this holds every DyeColor as a key. Collectors.toMap promises
	 * no map type, so the iteration order of values and entries should not be relied on.
	 */
	protected final Map<DyeColor, DeferredHolder<Item, T>> items;

	protected DeferredColored(String baseId, Map<DyeColor, DeferredHolder<Item, T>> items) {
		this.baseId = baseId;
		this.items = items;
	}

	/**
	 * Each registry name is the colour's name, an underscore, then the base id, so RED with base
	 * id "lamp" becomes "red_lamp". The supplier captures the colour so the factory runs only at
	 * registration time.
	 */
	public static <T extends Item> DeferredColored<T> register(DeferredRegister<Item> registry, String baseId, Function<DyeColor, T> item) {
		return new DeferredColored<>(
				baseId,
				Arrays.stream(DyeColor.values()).collect(Collectors.toMap(
						x -> x,
						x -> registry.register(x.getName() + "_" + baseId, () -> item.apply(x))
				))
		);
	}

	@Override
	public DeferredHolder<Item, T> getRegistry(DyeColor key) {
		return this.items.get(key);
	}

	@Override
	public Collection<DeferredHolder<Item, T>> values() {
		return this.items.values();
	}

	@Override
	public Set<Map.Entry<DyeColor, DeferredHolder<Item, T>>> entries() {
		return this.items.entrySet();
	}

	/**
	 * Gives all sixteen holders in a fixed order, neutrals first, then hues from red round to
	 * pink. List.of throws on a null, so a map missing any of these colours makes this fail.
	 */
	public List<DeferredHolder<Item, T>> rainbow() {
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
