/*
 * Feeds a raider ancient meat and pitcher plants through its interaction method and checks what
 * each changes: its target and neutrality, its breeding readiness, whether a tempt goal can start,
 * and its looting level.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class RaiderTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void rawAncientMeatMakesItNeutralOnceThenIsFoodThatTemptsIt() {
		var level = BeastWorld.level();
		ItemStack meat = new ItemStack(WabItems.RAW_ANCIENT_MEAT.get(), 2);
		ServerPlayer player = BeastWorld.player(level, meat);
		Raider raider = WabEntities.RAIDER.get().create(level);
		// Setting a target first makes the first feed's effect visible, because becoming neutral
		// also clears it.
		raider.setTarget(player);
		raider.mobInteract(player, InteractionHand.MAIN_HAND);
		assertTrue(raider.isNeutral());
		assertEquals(null, raider.getTarget());
		raider.mobInteract(player, InteractionHand.MAIN_HAND);
		assertTrue(raider.isInLove(), "while neutral, a second helping is food, as c:foods/raw_meat holds it");
		// A fresh single meat is put in hand so the tempt check does not rest on what the two
		// feeds left of the first stack.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(WabItems.RAW_ANCIENT_MEAT.get()));
		// The raider is moved three blocks along x, then TemptGoal.canUse is asked directly, with
		// no goal selector tick.
		raider.moveTo(3, 0, 0);
		assertTrue(raider.goalSelector.getAvailableGoals().stream().anyMatch(goal -> goal.getGoal() instanceof TemptGoal tempt && tempt.canUse()));
	}

	@Test
	void pitcherPlantsRaiseItsLootingToFour() {
		var level = BeastWorld.level();
		ItemStack plants = new ItemStack(Items.PITCHER_PLANT, 5);
		ServerPlayer player = BeastWorld.player(level, plants);
		Raider raider = WabEntities.RAIDER.get().create(level);
		assertEquals(1, raider.getLootingLevel());
		raider.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(2, raider.getLootingLevel());
		raider.mobInteract(player, InteractionHand.MAIN_HAND);
		raider.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(Raider.MAX_LOOTING_LEVEL, raider.getLootingLevel());
		// Worked count: the first three plants raise looting from 1 to 2, 3 and then the maximum,
		// and the fourth is refused. That leaves 5 − 3 = 2 plants in hand.
		raider.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(Raider.MAX_LOOTING_LEVEL, raider.getLootingLevel());
		assertEquals(2, plants.getCount(), "refused at 6000 ticks or more");
	}
}
