/*
 * Checks the ancient club's combo: each further hit on the same walker adds one more point of
 * bonus damage, and hitting a different walker starts the count over.
 */
package net.fendarix.wab.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

class AncientClubTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void eachHitOnTheSameTargetAddsOneMoreBonusDamageAndANewTargetStartsOver() {
		ServerLevel level = BeastWorld.level();
		ItemStack stack = new ItemStack(WabItems.ANCIENT_CLUB.get());
		ServerPlayer attacker = BeastWorld.player(level, stack);
		AncientClub club = WabItems.ANCIENT_CLUB.get();
		Walker first = WabEntities.WALKER.get().create(level);
		Walker second = WabEntities.WALKER.get().create(level);
		float health = first.getHealth();

		// postHurtEnemy is called directly, so only the club's bonus damage lands and no base
		// attack damage is applied.
		club.postHurtEnemy(stack, first, attacker);
		club.postHurtEnemy(stack, first, attacker);
		club.postHurtEnemy(stack, first, attacker);
		// Worked: the three hits add 0, 1 and 2 bonus damage, so the walker ends 3 below its
		// starting health, and the combo stands at 3.
		assertEquals(health - 0 - 1 - 2, first.getHealth());
		assertEquals(3, club.getCombo(stack, first));

		club.postHurtEnemy(stack, second, attacker);
		// The first hit on a new target adds 0, so its health is unchanged; the old target's combo
		// reads 0 because only the latest target keeps a count.
		assertEquals(health, second.getHealth());
		assertEquals(0, club.getCombo(stack, first));
		assertEquals(1, club.getCombo(stack, second));
	}
}
