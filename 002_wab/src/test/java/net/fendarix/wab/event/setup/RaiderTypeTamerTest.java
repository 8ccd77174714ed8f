/*
 * Checks that the mod's raid enum extension is declared correctly. It reads the first entry of
 * /META-INF/enumextensions.json and finds, by reflection, the EnumProxy field that the entry
 * names. It then checks that the proxy targets Raid.RaiderType and that its two arguments match
 * the declared constructor descriptor: a supplier of the tamer entity type, and one spawn count
 * per raid wave.
 */
package net.fendarix.wab.event.setup;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.world.entity.raid.Raid;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;

class RaiderTypeTamerTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void theEnumExtensionAddsATamerRaiderTypeThroughTheProxyField() throws Exception {
		JsonObject entry;
		// The JSON is read as a classpath resource through CommonSetup. Only element 0 of the
		// entries array is examined, so reordering the file would point this test at another
		// extension.
		try (var in = new InputStreamReader(CommonSetup.class.getResourceAsStream("/META-INF/enumextensions.json"))) {
			entry = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
		}
		// The file stores class names in internal form, so the binary name's dots become slashes,
		// e.g. net.minecraft.world.entity.raid.Raid$RaiderType becomes
		// net/minecraft/world/entity/raid/Raid$RaiderType.
		assertEquals(Raid.RaiderType.class.getName().replace('.', '/'), entry.get("enum").getAsString());
		JsonObject parameters = entry.getAsJsonObject("parameters");
		// getField finds only public fields, and field.get(null) below needs the field to be
		// static, so the proxy must be a public static field.
		Field field = Class.forName(parameters.get("class").getAsString().replace('/', '.')).getField(parameters.get("field").getAsString());
		EnumProxy<?> proxy = (EnumProxy<?>) field.get(null);
		assertSame(Raid.RaiderType.class, proxy.getEnumClass());
		// The descriptor (Supplier, int[]) must match the proxy's arguments.
		assertEquals("(Ljava/util/function/Supplier;[I)V", entry.get("constructor").getAsString());
		assertSame(WabEntities.TAMER.get(), ((Supplier<?>) proxy.getArgument(0)).get());
		assertEquals(8, ((int[]) proxy.getArgument(1)).length, "one count per raid wave");
		// copyOf with length 2 keeps only the first two counts, which must both be zero.
		assertArrayEquals(new int[] { 0, 0 }, java.util.Arrays.copyOf((int[]) proxy.getArgument(1), 2), "no tamers in the first two waves");
	}
}
