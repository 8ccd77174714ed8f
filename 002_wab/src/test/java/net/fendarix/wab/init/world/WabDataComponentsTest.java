/*
 * Round-trips component values through the persistent codec (encode to JSON, then parse) and then
 * through the network stream codec. Each case asserts that the value returned after both trips
 * equals the input.
 */
package net.fendarix.wab.init.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.serialization.JsonOps;

import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.LoadedMod;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;

class WabDataComponentsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void componentsAreSavedAndSentWithTheirValues() {
		assertEquals(true, saveAndSend(WabDataComponents.DECORATIVE.get(), true));
		assertEquals(false, saveAndSend(WabDataComponents.DECORATIVE.get(), false));
		// A negative value checks that the sign survives both codecs.
		assertEquals(-123456, saveAndSend(WabDataComponents.TARGET.get(), -123456));
		assertEquals(7, saveAndSend(WabDataComponents.COMBO.get(), 7));
	}

	private static <T> T saveAndSend(DataComponentType<T> type, T value) {
		// encodeStart and parse each return a DataResult, and getOrThrow turns any codec error
		// into a test failure.
		T saved = type.codec().parse(JsonOps.INSTANCE, type.codec().encodeStart(JsonOps.INSTANCE, value).getOrThrow()).getOrThrow();
		// The buffer carries registry access built from the root registry, which
		// RegistryFriendlyByteBuf requires.
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
		type.streamCodec().encode(buf, saved);
		T sent = type.streamCodec().decode(buf);
		// Zero readable bytes means decode consumed exactly what encode wrote, so the two halves
		// of the stream codec agree on length.
		assertEquals(0, buf.readableBytes());
		return sent;
	}
}
