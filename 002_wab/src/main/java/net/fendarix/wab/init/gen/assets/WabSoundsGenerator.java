/*
 * Builds the mod's sound definitions by mapping each sound event to one or more sound files and a
 * subtitle key, and records default English text for every subtitle key it creates. registerSounds
 * drives everything through the addWanSound overloads. Plain holders derive a file name from their
 * id, ageable sounds split into adult and baby entries, and the count variants expand into
 * numbered files through sounds. The static DEFAULT_TRANSLATIONS map is filled only as a side
 * effect of registerSounds, so anything reading it must run after this provider has generated.
 */
package net.fendarix.wab.init.gen.assets;

import static net.fendarix.wab.init.world.WabSounds.*;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.SoundDefinition;
import net.neoforged.neoforge.common.data.SoundDefinitionsProvider;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.deferred.DeferredAgeableSound;

public class WabSoundsGenerator extends SoundDefinitionsProvider {
	public WabSoundsGenerator(PackOutput output, ExistingFileHelper helper) {
		// The mod id given here is the namespace the definitions are written under; the
		// count-based overload hardcodes the same string in its subtitle keys.
		super(output, "wan_ancient_beasts", helper);
	}

	/**
	 * Shared static map from subtitle translation key to default text; a later put with the same
	 * key replaces the earlier text.
	 */
	public static final Map<String, String> DEFAULT_TRANSLATIONS = new HashMap<>();

	/**
	 * A number gives how many numbered files back an event, and calls with two numbers are ageable
	 * sounds taking the baby count first and the adult count second. Calls without a number use
	 * one unnumbered file.
	 */
	@Override
	public void registerSounds() {
		addWanSound(EGG_HATCHED, "Egg Hatched", 3);
		addWanSound(EATER_IDLE, "Eater Ambient", 2);
		addWanSound(EATER_SLEEP, "Eater Sleep", 3);
		addWanSound(EATER_STEP, "Eater Step", 6);
		addWanSound(EATER_BITE, "Eater Bite");
		addWanSound(EATER_HIT, "Eater Hurt");
		addWanSound(BABY_EATER_ROAR, "Eater Roar");
		addWanSound(EATER_ROAR, "Eater Roar");
		addWanSound(EATER_DEATH, "Eater Death");
		addWanSound(WALKER_IDLE, "Walker Ambient", 5);
		addWanSound(WALKER_STEP, "Walker Step", 6);
		addWanSound(WALKER_HIT, "Walker Hurt", 3);
		addWanSound(WALKER_DEATH, "Walker Death");
		addWanSound(CRUSHER_IDLE, "Crusher Ambient");
		addWanSound(CRUSHER_ATTACK, "Crusher Attack", 2);
		addWanSound(CRUSHER_ATTACK_AREA, "Crusher Attack");
		addWanSound(CRUSHER_HURT, "Crusher Hurt", 2);
		addWanSound(GLIDER_IDLE, "Glider Ambient", 3);
		addWanSound(GLIDER_FLAP_START, "Glider Flap");
		addWanSound(GLIDER_FLAP, "Glider Flap", 2);
		addWanSound(GLIDER_LANDING, "Glider Flap");
		addWanSound(GLIDER_HURT, "Glider Hurt");
		addWanSound(GLIDER_DEATH, "Glider Death");
		addWanSound(SOARER_IDLE, "Soarer Ambient", 2);
		addWanSound(SOARER_FLAP_START, "Soarer Flap");
		addWanSound(SOARER_FLAP, "Soarer Flap");
		addWanSound(SOARER_LANDING, "Soarer Flap");
		addWanSound(SOARER_GLIDE, "Soarer Glide");
		addWanSound(SOARER_ATTACK, "Soarer Attack");
		addWanSound(SURFER_IDLE, "Surfer Ambient");
		addWanSound(SURFER_WALK, "Surfer Step");
		addWanSound(SURFER_RUN, "Surfer Step");
		addWanSound(SURFER_IDLE_WATER, "Surfer Ambient");
		// The baby's count of 1 gives one unsuffixed file, while the adult's count of 2 gives
		// files ending _1 and _2.
		addWanSound(SURFER_SWIM, "Surfer Swimming", 1, 2);
		addWanSound(SURFER_FAST_SWIM, "Surfer Swimming");
		addWanSound(SURFER_IDLE_TO_RELAX, "Surfer Relaxing");
		addWanSound(SURFER_RELAX, "Surfer Relaxing");
		addWanSound(SURFER_RELAX_TO_IDLE, "Surfer Relaxing");
		addWanSound(SURFER_JUMP_START, "Surfer Jumping");
		addWanSound(SURFER_JUMP_POSE, "Surfer Jumping");
		addWanSound(SURFER_JUMP_LANDING, "Surfer Jumping");
		addWanSound(SURFER_ROAR, "Surfer Roar", 4, 4);
		addWanSound(SURFER_HURT, "Surfer Hurt", 3);
		addWanSound(SURFER_DEATH, "Surfer Death");
		addWanSound(CHARGER_IDLE, "Charger Ambient");
		addWanSound(CHARGER_HURT, "Charger Hurt", 3);
		addWanSound(CHARGER_WALK, "Charger Step");
		addWanSound(CHARGER_RUN, "Charger Step");
		addWanSound(CHARGER_ATTACK, "Charger Attack");
		addWanSound(CHARGER_CHARGE, "Charger Charging");
		addWanSound(CHARGER_AGGRESSIVE, "Charger Aggressive");
		addWanSound(CHARGER_SIT, "Charger Sit");
		addWanSound(CHARGER_IDLE_SIT, "Charger Ambient");
		addWanSound(CHARGER_STAND_UP, "Charger Stand Up");
		addWanSound(RAIDER_IDLE, "Raider Ambient");
		addWanSound(RAIDER_HURT, "Raider Hurt", 3);
		addWanSound(RAIDER_WALK, "Raider Step");
		addWanSound(RAIDER_RUN, "Raider Step");
		addWanSound(RAIDER_BITE, "Raider Attack");
		addWanSound(RAIDER_HEADBUTT, "Raider Attack");
		addWanSound(RAIDER_ROAR, "Raider Roar");
		addWanSound(SNATCHER_IDLE, "Snatcher Ambient");
		addWanSound(SNATCHER_HURT, "Snatcher Hurt", 3);
		addWanSound(SNATCHER_WALK, "Snatcher Step");
		addWanSound(SNATCHER_RUN, "Snatcher Step");
		addWanSound(SNATCHER_BITE, "Snatcher Attack");
		addWanSound(SNATCHER_LAUNCH, "Snatcher Launches");
		addWanSound(SNATCHER_LAND, "Snatcher Lands");
		addWanSound(SNATCHER_LOOT, "Snatcher Loots");
	}

	protected void addWanSound(DeferredHolder<SoundEvent, SoundEvent> sound, String defaultSubtitle) {
		// Takes the second and third dot-separated segments of the id path, so a path such as
		// entity.eater.bite becomes eater_bite. A path with fewer than three segments throws
		// ArrayIndexOutOfBoundsException, and any segments after the third are dropped.
		var name = sound.getId().getPath().split("\\.");
		addWanSound(sound, resource(name[1] + "_" + name[2]), defaultSubtitle);
	}

	/**
	 * Registers the adult and then the baby under the same default subtitle; each half derives its
	 * own file name and key from its own id.
	 */
	protected void addWanSound(DeferredAgeableSound sound, String defaultSubtitle) {
		addWanSound(sound.adult, defaultSubtitle);
		addWanSound(sound.baby, defaultSubtitle);
	}

	protected void addWanSound(DeferredHolder<SoundEvent, SoundEvent> sound, ResourceLocation resource, String defaultSubtitle) {
		// The key is sound.<namespace>.<path> of the file resource, so the subtitle key follows
		// the file name.
		var subtitle = "sound." + resource.getNamespace() + "." + resource.getPath();
		add(sound, SoundDefinition.definition().subtitle(subtitle).with(sound(resource)));
		DEFAULT_TRANSLATIONS.put(subtitle, defaultSubtitle);
	}

	/**
	 * Uses the same id-to-name rule as the single-file overload, but hands the name on with the
	 * count instead of turning it into one resource.
	 */
	protected void addWanSound(DeferredHolder<SoundEvent, SoundEvent> sound, String defaultSubtitle, int count) {
		var name = sound.getId().getPath().split("\\.");
		addWanSound(sound, name[1] + "_" + name[2], defaultSubtitle, count);
	}

	/**
	 * Parameters take the baby count before the adult count, while registration runs adult first.
	 */
	protected void addWanSound(DeferredAgeableSound sound, String defaultSubtitle, int countBaby, int countAdult) {
		addWanSound(sound.adult, defaultSubtitle, countAdult);
		addWanSound(sound.baby, defaultSubtitle, countBaby);
	}

	protected void addWanSound(DeferredHolder<SoundEvent, SoundEvent> sound, String name, String defaultSubtitle, int count) {
		// The key uses the literal mod id rather than a resource namespace; for the name
		// eater_sleep it becomes sound.wan_ancient_beasts.eater_sleep, shared by all numbered
		// files of the event.
		var subtitle = "sound.wan_ancient_beasts." + name;
		add(sound, SoundDefinition.definition().subtitle(subtitle).with(sounds(name, count)));
		DEFAULT_TRANSLATIONS.put(subtitle, defaultSubtitle);
	}

	/**
	 * A count of 1 yields the bare name, and a larger count yields name_1 through name_count, so 3
	 * gives eater_sleep_1, eater_sleep_2 and eater_sleep_3. Zero yields an empty array, and a
	 * negative count throws NegativeArraySizeException.
	 */
	protected static SoundDefinition.Sound[] sounds(String name, int count) {
		if (count == 1)
			return new SoundDefinition.Sound[] { sound(resource(name)) };
		var sounds = new SoundDefinition.Sound[count];
		for (int i = 0; i < count; i++)
			sounds[i] = sound(resource(name + "_" + (i + 1)));
		return sounds;
	}

	private static ResourceLocation resource(String name) {
		return WanAncientBeasts.resource(name);
	}
}
