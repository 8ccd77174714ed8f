// Stand-in for Minecraft's DataComponentType: a plain replacement holding only the members this mod calls.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
	Codec<T> codec();

	StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();

	static <T> Builder<T> builder() {
		return new Builder<>();
	}

	class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

		public Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
			this.streamCodec = streamCodec;
			return this;
		}

		/**
		 * A type built with no codec set gets null codecs here; Minecraft's build throws when the
		 * codec is missing.
		 */
		public DataComponentType<T> build() {
			Codec<T> codec = this.codec;
			StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec = this.streamCodec;
			return new DataComponentType<>() {
				@Override
				public Codec<T> codec() {
					return codec;
				}

				@Override
				public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() {
					return streamCodec;
				}
			};
		}
	}
}
