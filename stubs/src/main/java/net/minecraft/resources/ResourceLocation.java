// Stand-in for Minecraft's ResourceLocation: a plain replacement holding only the members this mod calls.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class ResourceLocation implements Comparable<ResourceLocation> {
	public static final String DEFAULT_NAMESPACE = "minecraft";
	public static final Codec<ResourceLocation> CODEC = Codec.STRING.comapFlatMap(ResourceLocation::read, ResourceLocation::toString);
	public static final StreamCodec<ByteBuf, ResourceLocation> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(ResourceLocation::parse, ResourceLocation::toString);
	private final String namespace;
	private final String path;

	private ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	/**
	 * Bad characters raise IllegalArgumentException here, and read catches that; Minecraft throws
	 * and catches its own ResourceLocationException instead.
	 */
	private static ResourceLocation createUntrusted(String namespace, String path) {
		if (!isValidNamespace(namespace)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
		if (!isValidPath(path)) throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
		return new ResourceLocation(namespace, path);
	}

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return createUntrusted(namespace, path);
	}

	public static ResourceLocation parse(String location) {
		int i = location.indexOf(':');
		if (i < 0) return createUntrusted(DEFAULT_NAMESPACE, location);
		return createUntrusted(i == 0 ? DEFAULT_NAMESPACE : location.substring(0, i), location.substring(i + 1));
	}

	public static ResourceLocation withDefaultNamespace(String path) {
		return createUntrusted(DEFAULT_NAMESPACE, path);
	}

	public static ResourceLocation tryParse(String location) {
		int i = location.indexOf(':');
		String ns = i < 0 || i == 0 ? DEFAULT_NAMESPACE : location.substring(0, i);
		String p = i < 0 ? location : location.substring(i + 1);
		return tryBuild(ns, p);
	}

	public static ResourceLocation tryBuild(String namespace, String path) {
		return isValidNamespace(namespace) && isValidPath(path) ? new ResourceLocation(namespace, path) : null;
	}

	public static DataResult<ResourceLocation> read(String location) {
		try {
			return DataResult.success(parse(location));
		} catch (IllegalArgumentException e) {
			return DataResult.error(() -> "Not a valid resource location: " + location + " " + e.getMessage());
		}
	}

	public static boolean isValidNamespace(String namespace) {
		for (int i = 0; i < namespace.length(); i++) {
			char c = namespace.charAt(i);
			if (!(c == '_' || c == '-' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '.')) return false;
		}
		return true;
	}

	public static boolean isValidPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (!(c == '_' || c == '-' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '/' || c == '.')) return false;
		}
		return true;
	}

	public String getNamespace() {
		return this.namespace;
	}

	public String getPath() {
		return this.path;
	}

	public ResourceLocation withPath(String path) {
		return createUntrusted(this.namespace, path);
	}

	public ResourceLocation withSuffix(String suffix) {
		return this.withPath(this.path + suffix);
	}

	public ResourceLocation withPrefix(String prefix) {
		return this.withPath(prefix + this.path);
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof ResourceLocation other && this.namespace.equals(other.namespace) && this.path.equals(other.path);
	}

	@Override
	public int hashCode() {
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other) {
		int i = this.path.compareTo(other.path);
		return i != 0 ? i : this.namespace.compareTo(other.namespace);
	}
}
