// Stand-in for NeoForge's AttachmentType: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

/**
 * Keeps only a default supplier and a codec, which stays null until serialize is called;
 * NeoForge's builder also has options such as copyOnDeath.
 */
public final class AttachmentType<T> {
	private final Supplier<T> defaultValueSupplier;
	private final Codec<T> codec;

	private AttachmentType(Builder<T> builder) {
		this.defaultValueSupplier = builder.defaultValueSupplier;
		this.codec = builder.codec;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
		return new Builder<>(defaultValueSupplier);
	}

	public T createDefault() {
		return this.defaultValueSupplier.get();
	}

	public Codec<T> codec() {
		return this.codec;
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValueSupplier;
		private Codec<T> codec;

		private Builder(Supplier<T> defaultValueSupplier) {
			this.defaultValueSupplier = defaultValueSupplier;
		}

		public Builder<T> serialize(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(this);
		}
	}
}
