/*
 * Groups deferred registry holders behind one view, and the Mapped variant adds lookup by key. Its
 * default get and forEach resolve holders only when called, so they need registration to have
 * finished.
 */
package net.fendarix.wab.init.deferred;

import java.util.Collection;
import java.util.Map;
import java.util.function.BiConsumer;

import net.neoforged.neoforge.registries.DeferredHolder;

public interface DeferredCollection<R, T extends R> {
	Collection<DeferredHolder<R, T>> values();

	interface Mapped<K, R, T extends R> extends DeferredCollection<R, T> {
		DeferredHolder<R, T> getRegistry(K key);
		Collection<Map.Entry<K, DeferredHolder<R, T>>> entries();

		default T get(K key) {
			return this.getRegistry(key).get();
		}

		default void forEach(BiConsumer<K, T> consumer) {
			for (Map.Entry<K, DeferredHolder<R, T>> entry : this.entries()) {
				consumer.accept(entry.getKey(), entry.getValue().get());
			}
		}
	}
}
