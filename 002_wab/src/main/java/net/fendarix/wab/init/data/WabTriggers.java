/*
 * Creates and registers advancement triggers as static fields, so all ten are registered when this
 * class is first initialized. triggerNearby fires a PlayerTrigger for each server player found in
 * a box around a point. The entity overload takes the level and position from the entity and
 * passes them to the level-based overload, which does the search.
 */
package net.fendarix.wab.init.data;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.data.trigger.SurferVariantTrigger;

@Mod.EventBusSubscriber(modid = "wan_ancient_beasts")
public class WabTriggers {
	/**
	 * Each id comes from WanAncientBeasts.resource, and the field keeps whatever
	 * CriteriaTriggers.m_10595_ returns for the new trigger.
	 */
	public static final PlayerTrigger SOARER_FLYING_JUMP = CriteriaTriggers.m_10595_(new PlayerTrigger(WanAncientBeasts.resource("soarer_flying_jump")));
	public static final PlayerTrigger NEAR_EATER_KILL_GOAT = CriteriaTriggers.m_10595_(new PlayerTrigger(WanAncientBeasts.resource("near_eater_kill_goat")));
	public static final PlayerTrigger NEAR_GLIDER_DANCE = CriteriaTriggers.m_10595_(new PlayerTrigger(WanAncientBeasts.resource("near_glider_dance")));
	public static final PlayerTrigger PALEONTOLOGIST_TRADE = CriteriaTriggers.m_10595_(new PlayerTrigger(WanAncientBeasts.resource("paleontologist_trade")));
	public static final PlayerTrigger QUICK_SAND_FALL = CriteriaTriggers.m_10595_(new PlayerTrigger(WanAncientBeasts.resource("quick_sand_fall")));
	public static final PlayerTrigger SURFER_MAX_JUMP = CriteriaTriggers.m_10595_(new PlayerTrigger(WanAncientBeasts.resource("surfer_max_jump")));
	/**
	 * The only entry that is not a PlayerTrigger; unlike the others, it is built with no id
	 * argument.
	 */
	public static final SurferVariantTrigger SURFER_VARIANT = CriteriaTriggers.m_10595_(new SurferVariantTrigger());
	public static final PlayerTrigger CHARGER_CHARGE = CriteriaTriggers.m_10595_(new PlayerTrigger(WanAncientBeasts.resource("charger_charge")));
	public static final PlayerTrigger SNATCHER_STEAL = CriteriaTriggers.m_10595_(new PlayerTrigger(WanAncientBeasts.resource("snatcher_steal")));
	public static final PlayerTrigger SNATCHER_SHOULDER = CriteriaTriggers.m_10595_(new PlayerTrigger(WanAncientBeasts.resource("snatcher_shoulder")));

	public static void triggerNearby(PlayerTrigger trigger, Entity entity, int radius) {
		triggerNearby(trigger, entity.m_9236_(), entity.m_20182_(), radius);
	}

	public static void triggerNearby(PlayerTrigger trigger, Level level, Vec3 pos, int radius) {
		// Passes radius * 2 as all three box sizes, so radius 8 gives 16 per axis. Only
		// ServerPlayer entities are collected, and an empty result fires nothing.
		for(ServerPlayer player : level.m_45976_(ServerPlayer.class, AABB.m_165882_(pos, radius * 2, radius * 2, radius * 2)))
			trigger.m_222618_(player);
	}

}
