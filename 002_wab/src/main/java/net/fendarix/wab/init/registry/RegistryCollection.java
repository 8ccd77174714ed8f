/*
 * Read-only views over groups of registry holders. The Mapped variant adds keyed lookup, and its
 * default get and forEach resolve holders, so both need registration to have finished.
 */
package net.fendarix.wab.init.registry;

import java.util.Collection;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraftforge.registries.RegistryObject;

public interface RegistryCollection<T>
{
    public Collection<RegistryObject<T>> values ();

    public interface Mapped<K, T> extends RegistryCollection<T>
    {
        public RegistryObject<T> getRegistry (K key);

        public Collection<Map.Entry<K, RegistryObject<T>>> entries ();

        default T get (K key)
        { return this.getRegistry(key).get(); }

        /**
         * Each holder is resolved as it is reached during the iteration.
         */
        default void forEach (BiConsumer<K, T> action)
        { this.entries().forEach(entry -> action.accept(entry.getKey(), entry.getValue().get())); }
    }
}
