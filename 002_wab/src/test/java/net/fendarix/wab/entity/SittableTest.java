/*
 * Checks the Sittable toggle on six tameable beasts. Untamed ones ignore it, a tamed one flips
 * between sitting and standing on each call by its owner, and a call from a second player leaves
 * it as it was. Beasts are tamed through TamableAnimal when they extend it and through
 * AbstractHorse otherwise.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;

class SittableTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void tamedBeastsSitAndStandOnTheirOwnersCommand() {
		var level = BeastWorld.level();
		ServerPlayer owner = BeastWorld.player(level, ItemStack.EMPTY);
		List<Mob> beasts = List.of(WabEntities.CHARGER.get().create(level), WabEntities.GLIDER.get().create(level), WabEntities.SOARER.get().create(level),
				WabEntities.SURFER.get().create(level), WabEntities.WALKER.get().create(level), WabEntities.SNATCHER.get().create(level));
		for (Mob beast : beasts) {
			String name = beast.getType().getDescriptionId();
			Sittable sittable = (Sittable) beast;
			// The starting posture is recorded rather than assumed, so the test holds whichever
			// way a beast spawns.
			boolean sitting = sittable.wabIsSitting();
			sittable.wabToggleSitting(owner);
			assertEquals(sitting, sittable.wabIsSitting(), name + " untamed");
			if (beast instanceof TamableAnimal tamable) tamable.tame(owner);
			else ((AbstractHorse) beast).tameWithName(owner);
			sittable.wabToggleSitting(owner);
			assertEquals(!sitting, sittable.wabIsSitting(), name);
			sittable.wabToggleSitting(owner);
			assertEquals(sitting, sittable.wabIsSitting(), name);
		}
	}

	@Test
	void strangersCannotCommandATamedBeast() {
		var level = BeastWorld.level();
		ServerPlayer owner = BeastWorld.player(level, ItemStack.EMPTY);
		ServerPlayer stranger = BeastWorld.player(level, ItemStack.EMPTY);
		List<Mob> beasts = List.of(WabEntities.CHARGER.get().create(level), WabEntities.GLIDER.get().create(level), WabEntities.SOARER.get().create(level),
				WabEntities.SURFER.get().create(level), WabEntities.WALKER.get().create(level), WabEntities.SNATCHER.get().create(level));
		for (Mob beast : beasts) {
			if (beast instanceof TamableAnimal tamable) tamable.tame(owner);
			else ((AbstractHorse) beast).tameWithName(owner);
			Sittable sittable = (Sittable) beast;
			boolean sitting = sittable.wabIsSitting();
			// The stranger is a second player in the same level and is never named as owner.
			sittable.wabToggleSitting(stranger);
			assertEquals(sitting, sittable.wabIsSitting(), beast.getType().getDescriptionId());
		}
	}
}
