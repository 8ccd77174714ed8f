// Stand-in for Minecraft's SynchedEntityData: a plain replacement holding only the members this mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_REGISTRY = new HashMap<>();
	private final SyncedDataHolder entity;
	private final Object[] values;

	private SynchedEntityData(SyncedDataHolder entity, Object[] values) {
		this.entity = entity;
		this.values = values;
	}

	public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
		int id;
		if (ID_REGISTRY.containsKey(clazz)) {
			id = ID_REGISTRY.get(clazz) + 1;
		} else {
			int parent = 0;
			for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
				if (ID_REGISTRY.containsKey(c)) {
					parent = ID_REGISTRY.get(c) + 1;
					break;
				}
			}
			id = parent;
		}
		if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
		ID_REGISTRY.put(clazz, id);
		return new EntityDataAccessor<>(id, serializer);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		if (accessor.id() >= this.values.length || this.values[accessor.id()] == null) throw new IllegalArgumentException("Could not find data item for id " + accessor.id() + " in " + this.entity);
		return (T) this.values[accessor.id()];
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		this.set(accessor, value, false);
	}

	/**
	 * Stores the value and notifies the holder but marks nothing dirty; in Minecraft a changed
	 * entry is also flagged so that it is sent to clients.
	 */
	public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
		T old = this.get(accessor);
		if (force || !Objects.equals(old, value)) {
			this.values[accessor.id()] = value;
			this.entity.onSyncedDataUpdated(accessor);
		}
	}

	public static class Builder {
		private final SyncedDataHolder entity;
		private final Object[] values = new Object[255];
		private int size;

		public Builder(SyncedDataHolder entity) {
			this.entity = entity;
		}

		/**
		 * Unlike Minecraft, this does not reject a serializer that was never registered.
		 */
		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			int id = accessor.id();
			if (this.values[id] != null) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
			this.values[id] = value;
			this.size = Math.max(this.size, id + 1);
			return this;
		}

		public SynchedEntityData build() {
			for (int i = 0; i < this.size; i++) {
				if (this.values[i] == null) throw new IllegalStateException("Entity " + this.entity.getClass() + " has not defined synched data value " + i);
			}
			Object[] values = new Object[this.size];
			System.arraycopy(this.values, 0, values, 0, this.size);
			return new SynchedEntityData(this.entity, values);
		}
	}
}
