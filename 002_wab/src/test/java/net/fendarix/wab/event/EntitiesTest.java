/*
 * Posts hand-built NeoForge events on NeoForge.EVENT_BUS and checks how the listening handlers
 * react. The tests cover kill counts under the Alpha effect and the damage bonus they give, eater
 * kill counting and the Alpha it can earn, and the avoid goal mobs gain on joining a level. They
 * also cover the reinforced shield's counter-hit and ravagers being kept from despawning. No game
 * loop runs, so each test sees only what the handlers leave behind in attachments, effects, goals,
 * health or the event's own result.
 */
package net.fendarix.wab.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fendarix.wab.BeastWorld;
import net.fendarix.wab.LoadedMod;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.entity.Walker;
import net.fendarix.wab.init.world.WabAttachments;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.MobDespawnEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

class EntitiesTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void alphaKillsRaiseTheBonusDamageUntilAlphaIsRemoved() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer killer = BeastWorld.player(level, ItemStack.EMPTY);
		Walker victim = WabEntities.WALKER.get().create(level);
		var byKiller = killer.damageSources().playerAttack(killer);

		// Without the Alpha effect a kill leaves the ALPHA_COUNT attachment at 0.
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(victim, byKiller));
		assertEquals(0, killer.getData(WabAttachments.ALPHA_COUNT), "no Alpha, no count");

		// With Alpha active, two kills follow. A 5-point hit from the same killer then comes out
		// as 7, which is one extra point per counted kill (5 + 2).
		killer.addEffect(new MobEffectInstance(WabEffects.ALPHA, 3600));
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(victim, byKiller));
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(victim, byKiller));
		LivingDamageEvent.Pre hit = new LivingDamageEvent.Pre(victim, byKiller, 5);
		NeoForge.EVENT_BUS.post(hit);
		assertEquals(7, hit.getNewDamage());

		// Removing a different effect, Fear, must not reset the count, so the same hit still reads
		// 7.
		NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(killer, new MobEffectInstance(WabEffects.FEAR, 10)));
		hit = new LivingDamageEvent.Pre(victim, byKiller, 5);
		NeoForge.EVENT_BUS.post(hit);
		assertEquals(7, hit.getNewDamage(), "another effect's removal keeps the count");

		// Removing Alpha itself drops the bonus, so a 5-point hit stays at 5.
		NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(killer, new MobEffectInstance(WabEffects.ALPHA, 3600)));
		hit = new LivingDamageEvent.Pre(victim, byKiller, 5);
		NeoForge.EVENT_BUS.post(hit);
		assertEquals(5, hit.getNewDamage());
	}

	@Test
	void eaterKillsCountAndOtherMobsLearnToFleeEaters() {
		ServerLevel level = BeastWorld.level();
		Eater eater = WabEntities.EATER.get().create(level);
		Walker walker = WabEntities.WALKER.get().create(level);
		// A walker killed by the eater's mob attack must raise the eater's kill count. The count
		// is read back through the nom_count key of the eater's save data.
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(walker, eater.damageSources().mobAttack(eater)));
		CompoundTag saved = new CompoundTag();
		eater.addAdditionalSaveData(saved);
		assertEquals(1, saved.getInt("nom_count"));

		// The avoid goal must come from the join event, not from creation. The check only asks
		// that some AvoidEntityGoal exists, not what it avoids.
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(walker, level));
		assertTrue(walker.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof AvoidEntityGoal));
	}

	@Test
	void anEaterThatKillsAnAncientMobBecomesAlpha() {
		ServerLevel level = BeastWorld.level();
		Eater eater = WabEntities.EATER.get().create(level);
		// The first victim is a player, which must not grant Alpha. The second is a walker, which
		// must.
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(BeastWorld.player(level, ItemStack.EMPTY), eater.damageSources().mobAttack(eater)));
		assertFalse(eater.hasEffect(WabEffects.ALPHA), "a player is no ancient mob");

		NeoForge.EVENT_BUS.post(new LivingDeathEvent(WabEntities.WALKER.get().create(level), eater.damageSources().mobAttack(eater)));
		assertTrue(eater.hasEffect(WabEffects.ALPHA));
	}

	@Test
	void eatersDoNotLearnToFleeEatersWhileOtherMobsDo() {
		ServerLevel level = BeastWorld.level();
		Eater eater = WabEntities.EATER.get().create(level);
		Walker walker = WabEntities.WALKER.get().create(level);
		// Both mobs join the same level, but only the walker may gain an avoid goal, so an eater
		// is never set to flee its own kind.
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(eater, level));
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(walker, level));
		assertFalse(eater.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof AvoidEntityGoal));
		assertTrue(walker.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof AvoidEntityGoal));
	}

	@Test
	void aBlockingReinforcedShieldHitsBackCloseAttackers() {
		ServerLevel level = BeastWorld.level();
		ServerPlayer defender = BeastWorld.player(level, new ItemStack(WabItems.REINFORCED_SHIELD.get()));
		ServerPlayer attacker = BeastWorld.player(level, ItemStack.EMPTY);
		// Each check below compares against this health, taken before any counter-hit.
		float health = attacker.getHealth();
		// The defender holds the shield without using it, so it is not blocking and the 3-point
		// hit returns no damage.
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(defender, attacker.damageSources().playerAttack(attacker), 3));
		assertEquals(health, attacker.getHealth(), "not blocking");

		// startUsingItem on the held shield makes the defender block. The next 3-point hit then
		// costs the attacker 4 health.
		defender.startUsingItem(InteractionHand.MAIN_HAND);
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(defender, attacker.damageSources().playerAttack(attacker), 3));
		assertEquals(health - 4, attacker.getHealth());

		// Moved 2 blocks along X, the attacker is out of reach, so its health stays at the earlier
		// value minus 4.
		attacker.setPos(defender.getX() + 2, defender.getY(), defender.getZ());
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(defender, attacker.damageSources().playerAttack(attacker), 3));
		assertEquals(health - 4, attacker.getHealth(), "out of reach");
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void ravagersNeverDespawn() {
		ServerLevel level = BeastWorld.level();
		// LivingEntity looks up default attributes for its type when it is constructed, so
		// attributes are put for RAVAGER before an anonymous Mob of that type is made.
		DefaultAttributes.put((EntityType) EntityType.RAVAGER, Mob.createMobAttributes().build());
		MobDespawnEvent ravager = new MobDespawnEvent(new Mob((EntityType) EntityType.RAVAGER, level) {});
		NeoForge.EVENT_BUS.post(ravager);
		// The ravager's despawn is denied. The walker's result stays DEFAULT, which leaves it to
		// the usual despawn rules.
		assertEquals(MobDespawnEvent.Result.DENY, ravager.getResult());
		MobDespawnEvent walker = new MobDespawnEvent(WabEntities.WALKER.get().create(level));
		NeoForge.EVENT_BUS.post(walker);
		assertEquals(MobDespawnEvent.Result.DEFAULT, walker.getResult());
	}
}
