/*
 * Drives a crusher entity directly through its interaction, damage, save-data and tick methods,
 * with no server loop, and checks the results on the crusher, the player's held stack and the item
 * entities in the level. Save data is written, edited and read back to reach states that would
 * otherwise take many ticks, such as the end of the sleep cooldown or a stored spike-hitter id.
 */
package net.fendarix.wab.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

class CrusherTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void rafflesiaPutsItToSleepOnlyAfterTheCooldownAndAHitWakesIt() {
		ServerLevel level = BeastWorld.level();
		// Three rafflesias are in hand, so each accepted feed shows as a drop of one in the held
		// count: 3 to 2 here, and 2 to 1 at the end.
		ServerPlayer player = BeastWorld.player(level, new ItemStack(WabBlocks.RAFFLESIA.get(), 3));
		Crusher crusher = WabEntities.CRUSHER.get().create(level);
		crusher.mobInteract(player, InteractionHand.MAIN_HAND);
		assertTrue(crusher.isSleeping());
		assertEquals(Crusher.State.START_SLEEPING, crusher.getState());
		assertEquals(2, player.getMainHandItem().getCount());

		crusher.hurt(player.damageSources().playerAttack(player), 1);
		assertEquals(Crusher.State.STOP_SLEEPING, crusher.getState(), "a hit skips to the wake-up animation");
		crusher.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(2, player.getMainHandItem().getCount(), "no rafflesia while still asleep");

		CompoundTag cooling = new CompoundTag();
		crusher.addAdditionalSaveData(cooling);
		// Editing the saved sleeping_tick puts the crusher one tick before its cooldown ends. The
		// feed on the next line is refused, and after a single tick the same feed is taken.
		cooling.putInt("sleeping_tick", -2399);
		crusher.readAdditionalSaveData(cooling);
		crusher.mobInteract(player, InteractionHand.MAIN_HAND);
		assertFalse(crusher.isSleeping(), "cooldown not over");
		crusher.tick();
		crusher.mobInteract(player, InteractionHand.MAIN_HAND);
		assertTrue(crusher.isSleeping());
		assertEquals(1, player.getMainHandItem().getCount());
	}

	@Test
	void theChiselChipsOffOneSpikePerCooldown() {
		// The two chisel uses below come with no tick between them, so the second falls inside the
		// cooldown. In total that gives one spike item near the origin and one point of tool
		// damage.
		ServerLevel level = BeastWorld.level(10000);
		ServerPlayer player = BeastWorld.player(level, new ItemStack(WabItems.CHISEL.get()));
		Crusher crusher = WabEntities.CRUSHER.get().create(level);
		crusher.mobInteract(player, InteractionHand.MAIN_HAND);
		crusher.mobInteract(player, InteractionHand.MAIN_HAND);
		long spikes = level.getEntitiesOfClass(ItemEntity.class, new AABB(-10, -10, -10, 10, 10, 10)).stream()
				.filter(e -> e.getItem().is(WabBlocks.CRUSHER_SPIKE.get().asItem())).count();
		assertEquals(1, spikes);
		assertEquals(1, player.getMainHandItem().getDamageValue());
	}

	@Test
	void itsSpikesHurtAPlayerWhoHitsItFromUpClose() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer player = BeastWorld.player(level, ItemStack.EMPTY);
		Crusher crusher = WabEntities.CRUSHER.get().create(level);
		// Two blocks away counts as up close here. The single point of damage dealt to the crusher
		// comes back to the player as 5.
		crusher.setPos(player.getX() + 2, player.getY(), player.getZ());
		float health = player.getHealth();
		crusher.hurt(player.damageSources().playerAttack(player), 1);
		assertEquals(health - 5, player.getHealth());
		assertSame(crusher, player.getLastHurtByMob(), "the crusher is credited");
	}

	@Test
	void aSavedSpikeHitterIdThatNowNamesAnotherMobIsNoPlayer() {
		ServerLevel level = BeastWorld.level();
		Walker walker = WabEntities.WALKER.get().create(level);
		// The walker is added to the level so that its id resolves to a live entity after loading.
		// A saved hit_spike id that points at a non-player must still leave hitSpike null.
		level.addFreshEntity(walker);
		Crusher crusher = WabEntities.CRUSHER.get().create(level);
		CompoundTag saved = new CompoundTag();
		crusher.addAdditionalSaveData(saved);
		saved.putInt("hit_spike", walker.getId());
		crusher.readAdditionalSaveData(saved);
		crusher.tick();
		assertNull(crusher.hitSpike());
	}
}
