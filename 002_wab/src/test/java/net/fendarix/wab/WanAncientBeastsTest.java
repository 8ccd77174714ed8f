package net.fendarix.wab;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.init.world.WabItems;
import net.minecraft.core.registries.BuiltInRegistries;

class WanAncientBeastsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void theLoaderConstructsTheModAndFillsItsRegistries() {
		assertEquals("1.4.3", WanAncientBeasts.VERSION);
		assertEquals(WanAncientBeasts.resource("%s", "chisel"), BuiltInRegistries.ITEM.getKey(WabItems.CHISEL.get()));
	}
}
