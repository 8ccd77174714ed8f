/*
 * Checks by reflection that each public static DoubleValue field of WabWorldConfig maps to a
 * config entry named after the field. The entry must have the range fixed for its stat and a
 * default inside that range. The config's sections must also appear in a fixed order.
 */
package net.fendarix.wab.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.neoforged.neoforge.common.ModConfigSpec;

class WabWorldConfigTest {
	@Test
	void eachFieldSitsInItsBeastSectionWithADefaultInsideTheSharedRange() throws IllegalAccessException {
		Map<String, double[]> ranges = Map.of("health", new double[] { 1, 1024 }, "damage", new double[] { 0, 1024 },
				"armor", new double[] { 0, 30 }, "armorToughness", new double[] { 0, 20 });
		int fields = 0;
		for (Field field : WabWorldConfig.class.getFields()) {
			// Only public fields are seen, because getFields skips the others.
			if (!Modifier.isStatic(field.getModifiers()) || field.getType() != ModConfigSpec.DoubleValue.class)
				continue;
			fields++;
			ModConfigSpec.DoubleValue value = (ModConfigSpec.DoubleValue) field.get(null);
			String[] words = field.getName().toLowerCase().split("_");
			// A field name is split into section, stat and an optional third word. For example,
			// EATER_ARMOR_TOUGHNESS would give the path eater and armorToughness, and a two-word
			// name like EATER_HEALTH would give eater and health.
			String key = words.length == 3 ? words[1] + "Toughness" : words[1];
			assertEquals(List.of(words[0], key), value.getPath(), field.getName());
			assertEquals(value, WabWorldConfig.CONFIG.getValues().get(words[0] + "." + key));
			// The range is looked up by stat, so every section must share the same bounds, for
			// example 1 to 1024 for health.
			double[] range = ranges.get(key);
			assertEquals(range[0], value.getMin(), field.getName());
			assertEquals(range[1], value.getMax(), field.getName());
			assertTrue(value.getMin() <= value.getDefault() && value.getDefault() <= value.getMax(), field.getName());
		}
		// Equal counts mean no config value exists without a matching field.
		assertEquals(fields, WabWorldConfig.CONFIG.getValues().size());
		// The section order is asserted in the order that getSectionComments returns it.
		assertEquals(List.of("sniffer", "eater", "walker", "crusher", "glider", "soarer", "surfer", "charger", "raider", "snatcher"),
				List.copyOf(WabWorldConfig.CONFIG.getSectionComments().keySet()));
	}
}
