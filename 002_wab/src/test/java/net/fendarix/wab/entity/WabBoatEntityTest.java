/*
 * Checks that a ginkgo boat drops the ginkgo boat item, saves its wood under the Type key by name,
 * and loads any name it does not know as ginkgo.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.nbt.CompoundTag;

class WabBoatEntityTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void aGinkgoBoatSavesItsWoodByNameAndDropsItsItem() {
		var level = BeastWorld.level();
		// The three numbers are the spawn position: x 1, y 2, z 3.
		WabBoatEntity boat = new WabBoatEntity(level, 1, 2, 3);
		assertSame(WabItems.GINKGO_BOAT.get(), boat.getDropItem());
		CompoundTag saved = new CompoundTag();
		boat.addAdditionalSaveData(saved);
		assertEquals("ginkgo", saved.getString("Type"));
		CompoundTag unknown = new CompoundTag();
		unknown.putString("Type", "oak");
		boat.readAdditionalSaveData(unknown);
		assertEquals(WabBoatEntity.Type.GINKGO, boat.getWabVariant(), "unknown woods fall back to ginkgo");
	}
}
