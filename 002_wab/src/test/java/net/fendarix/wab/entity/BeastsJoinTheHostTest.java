package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Creatures whose behaviour needs a running world: each one is created by its registered type with
 * the attributes the mod gave the host and with its own goals.
 */
class BeastsJoinTheHostTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void everyCreatureSpawnsWithItsAttributesAndGoals() {
		ServerLevel level = BeastWorld.level();
		List<EntityType<? extends Mob>> creatures = List.of(WabEntities.EATER.get(), WabEntities.WALKER.get(), WabEntities.CRUSHER.get(),
				WabEntities.GLIDER.get(), WabEntities.SOARER.get(), WabEntities.SURFER.get(), WabEntities.CHARGER.get(), WabEntities.RAIDER.get(),
				WabEntities.SNATCHER.get(), WabEntities.PALEONTOLOGIST.get(), WabEntities.TAMER.get(), WabEntities.TOXLACANTH.get());
		for (EntityType<? extends Mob> type : creatures) {
			Mob mob = type.create(level);
			assertNotNull(mob.getAttribute(Attributes.MAX_HEALTH), type.getDescriptionId());
			// The toxlacanth swims with the goals of the host's fish class.
			if (!(mob instanceof Toxlacanth)) assertFalse(mob.goalSelector.getAvailableGoals().isEmpty(), type.getDescriptionId());
		}
	}
}
