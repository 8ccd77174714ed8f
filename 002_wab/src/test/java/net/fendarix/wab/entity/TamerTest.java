/*
 * Checks a tamer's spawn setup and its alliances. A natural spawn gives it an iron sword and a
 * troop raider to ride, and riding lengthens its melee reach.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabEntities;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class TamerTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void aTamerSpawnsArmedOnATroopRaiderAndReachesFurtherFromIt() {
		var level = BeastWorld.level();
		Tamer tamer = WabEntities.TAMER.get().create(level);
		ServerPlayer target = BeastWorld.player(level, ItemStack.EMPTY);
		tamer.setPos(target.getX() + 2, target.getY(), target.getZ());
		// The same goal object is asked before and after spawning, so the only change between the
		// two checks is the sword and the mount.
		Tamer.TamerMeleeAttackGoal goal = new Tamer.TamerMeleeAttackGoal(tamer, 1, true);
		assertFalse(goal.canPerformAttack(target), "2 blocks is out of reach on foot");

		// Passing null as the spawn-group data leaves all of the setup to finalizeSpawn.
		tamer.finalizeSpawn(level, level.getCurrentDifficultyAt(tamer.blockPosition()), MobSpawnType.NATURAL, null);
		assertTrue(tamer.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.IRON_SWORD));
		assertTrue(tamer.getVehicle() instanceof Raider raider && raider.isTroop());
		assertTrue(goal.canPerformAttack(target), "the mount's width lengthens the reach");
	}

	@Test
	void aTamerWithoutATeamIsAlliedWithARaider() {
		var level = BeastWorld.level();
		Tamer tamer = WabEntities.TAMER.get().create(level);
		// With no team set, a raider counts as an ally and a player does not.
		assertTrue(tamer.isAlliedTo(WabEntities.RAIDER.get().create(level)));
		assertFalse(tamer.isAlliedTo(BeastWorld.player(level, ItemStack.EMPTY)));
	}
}
