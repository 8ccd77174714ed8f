/*
 * Checks the multipart beasts as a group: each must report parts, give them the entity ids that
 * follow its own, treat them as itself, and take damage through them. A second test places a
 * charger's parts by hand and looks for its tail at the expected offset.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.part.WabEntityPart;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.entity.PartEntity;

class MultipartTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void partsTakeTheIdsAfterTheirBeastAndPassHitsOnToIt() {
		var level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		List<LivingEntity> beasts = List.of(WabEntities.CHARGER.get().create(level), WabEntities.GLIDER.get().create(level), WabEntities.RAIDER.get().create(level),
				WabEntities.SOARER.get().create(level), WabEntities.SURFER.get().create(level), WabEntities.WALKER.get().create(level));
		for (LivingEntity beast : beasts) {
			String name = beast.getType().getDescriptionId();
			assertTrue(beast.isMultipartEntity(), name);
			PartEntity<?>[] parts = beast.getParts();
			assertTrue(parts.length > 0, name);
			for (int i = 0; i < parts.length; i++) {
				// Part ids run on from the beast's: a beast with id 7 and three parts has parts 8,
				// 9 and 10.
				assertEquals(beast.getId() + 1 + i, parts[i].getId(), name);
				assertTrue(parts[i].is(beast), name);
			}
			float health = beast.getHealth();
			parts[0].hurt(player.damageSources().playerAttack(player), 2);
			assertEquals(health - 2, beast.getHealth(), name);
		}
	}

	@Test
	void aTailFollowsBehindItsBeast() {
		Charger charger = WabEntities.CHARGER.get().create(BeastWorld.level());
		charger.setPos(10, 5, 10);
		charger.yBodyRot = 0;
		// The charger is never ticked, so each part's update is called directly to move it into
		// place around the body.
		for (PartEntity<?> part : charger.getParts()) ((WabEntityPart<?>) part).update();
		// With a body yaw of 0, the tail sits 1.2 blocks back on z, at 10 + cos(π)·1.2 = 8.8. It
		// is also 0.7 above the charger's y of 5.
		double tailZ = 10 + Math.cos(Math.PI) * 1.2;
		assertTrue(java.util.Arrays.stream(charger.getParts()).anyMatch(p -> Math.abs(p.getZ() - tailZ) < 1e-4 && Math.abs(p.getY() - 5.7) < 1e-4));
	}
}
