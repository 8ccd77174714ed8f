// Stand-in for Minecraft's CompoundTag: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	/**
	 * Keeps keys in insertion order, whereas Minecraft's CompoundTag uses a HashMap with no
	 * defined key order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte getId() {
		return TAG_COMPOUND;
	}

	public int size() {
		return this.tags.size();
	}

	public boolean isEmpty() {
		return this.tags.isEmpty();
	}

	public Tag put(String key, Tag value) {
		if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		return this.tags.put(key, value);
	}

	public void putByte(String key, byte value) {
		this.tags.put(key, ByteTag.valueOf(value));
	}

	public void putInt(String key, int value) {
		this.tags.put(key, IntTag.valueOf(value));
	}

	public void putLong(String key, long value) {
		this.tags.put(key, LongTag.valueOf(value));
	}

	public void putString(String key, String value) {
		this.tags.put(key, StringTag.valueOf(value));
	}

	public void putBoolean(String key, boolean value) {
		this.putByte(key, (byte) (value ? 1 : 0));
	}

	public Tag get(String key) {
		return this.tags.get(key);
	}

	public byte getTagType(String key) {
		Tag tag = this.tags.get(key);
		return tag == null ? 0 : tag.getId();
	}

	public boolean contains(String key) {
		return this.tags.containsKey(key);
	}

	public boolean contains(String key, int type) {
		int id = this.getTagType(key);
		return id == type || type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_LONG;
	}

	public boolean hasUUID(String key) {
		return this.tags.get(key) instanceof IntArrayTag tag && tag.getAsIntArray().length == 4;
	}

	public UUID getUUID(String key) {
		return NbtUtils.loadUUID(this.get(key));
	}

	public byte getByte(String key) {
		return this.tags.get(key) instanceof NumericTag tag ? tag.getAsByte() : 0;
	}

	public int getInt(String key) {
		return this.tags.get(key) instanceof NumericTag tag ? tag.getAsInt() : 0;
	}

	public long getLong(String key) {
		return this.tags.get(key) instanceof NumericTag tag ? tag.getAsLong() : 0L;
	}

	public String getString(String key) {
		return this.tags.get(key) instanceof StringTag tag ? tag.getAsString() : "";
	}

	public boolean getBoolean(String key) {
		return this.getByte(key) != 0;
	}

	public CompoundTag getCompound(String key) {
		return this.tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public ListTag getList(String key, int type) {
		if (this.tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type)) return list;
		return new ListTag();
	}

	public void remove(String key) {
		this.tags.remove(key);
	}

	public CompoundTag merge(CompoundTag other) {
		for (Map.Entry<String, Tag> entry : other.tags.entrySet()) {
			if (entry.getValue() instanceof CompoundTag sub && this.tags.get(entry.getKey()) instanceof CompoundTag own) own.merge(sub);
			else this.tags.put(entry.getKey(), entry.getValue().copy());
		}
		return this;
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		this.tags.forEach((key, value) -> copy.tags.put(key, value.copy()));
		return copy;
	}

	@Override
	public String getAsString() {
		// Gives Java map text with = between key and value, not the SNBT text Minecraft produces.
		return this.tags.toString();
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof CompoundTag other && this.tags.equals(other.tags);
	}

	@Override
	public int hashCode() {
		return this.tags.hashCode();
	}

	@Override
	public String toString() {
		return this.getAsString();
	}
}
