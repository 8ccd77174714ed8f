/*
 * Declares the mod's sound events in one deferred register: a block sound for egg hatching, plus a
 * group of entity sounds for each creature. Most sounds go through register, which wraps a
 * variable-range SoundEvent. Every surfer sound except SURFER_HURT goes through registerAgeable,
 * which passes SOUNDS and the name to DeferredAgeableSound. The fields are declared blank and
 * assigned in the trailing static block, which runs after SOUNDS is initialized because field
 * initializers and static blocks execute in text order.
 */
package net.fendarix.wab.init.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.init.deferred.DeferredAgeableSound;

/**
 * Only silences the IDE inspection that flags the long, repetitive declaration and assignment
 * lines; it has no effect at run time.
 */
@SuppressWarnings("DuplicatedCode")
public class WabSounds {
    /**
     * Both register and registerAgeable use this register, so attaching it to the mod event bus
     * covers every plain sound declared below.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "wan_ancient_beasts");

    /**
     * These are blank finals, so each must be assigned exactly once in the static block; if one is
     * missed, the class does not compile.
     */
    public static final DeferredHolder<SoundEvent , SoundEvent> EGG_HATCHED;

    public static final DeferredHolder<SoundEvent , SoundEvent> EATER_IDLE;
    public static final DeferredHolder<SoundEvent , SoundEvent> EATER_SLEEP;
    public static final DeferredHolder<SoundEvent , SoundEvent> EATER_STEP;
    public static final DeferredHolder<SoundEvent , SoundEvent> EATER_BITE;
    public static final DeferredHolder<SoundEvent , SoundEvent> EATER_HIT;
    public static final DeferredHolder<SoundEvent , SoundEvent> BABY_EATER_ROAR;
    public static final DeferredHolder<SoundEvent , SoundEvent> EATER_ROAR;
    public static final DeferredHolder<SoundEvent , SoundEvent> EATER_DEATH;

    public static final DeferredHolder<SoundEvent , SoundEvent> WALKER_IDLE;
    public static final DeferredHolder<SoundEvent , SoundEvent> WALKER_STEP;
    public static final DeferredHolder<SoundEvent , SoundEvent> WALKER_HIT;
    public static final DeferredHolder<SoundEvent , SoundEvent> WALKER_DEATH;

    public static final DeferredHolder<SoundEvent , SoundEvent> CRUSHER_IDLE;
    public static final DeferredHolder<SoundEvent , SoundEvent> CRUSHER_ATTACK;
    public static final DeferredHolder<SoundEvent , SoundEvent> CRUSHER_ATTACK_AREA;
    public static final DeferredHolder<SoundEvent , SoundEvent> CRUSHER_HURT;

    public static final DeferredHolder<SoundEvent , SoundEvent> GLIDER_IDLE;
    public static final DeferredHolder<SoundEvent , SoundEvent> GLIDER_FLAP_START;
    public static final DeferredHolder<SoundEvent , SoundEvent> GLIDER_FLAP;
    public static final DeferredHolder<SoundEvent , SoundEvent> GLIDER_LANDING;
    public static final DeferredHolder<SoundEvent , SoundEvent> GLIDER_HURT;
    public static final DeferredHolder<SoundEvent , SoundEvent> GLIDER_DEATH;

    public static final DeferredHolder<SoundEvent , SoundEvent> SOARER_IDLE;
    public static final DeferredHolder<SoundEvent , SoundEvent> SOARER_FLAP_START;
    public static final DeferredHolder<SoundEvent , SoundEvent> SOARER_FLAP;
    public static final DeferredHolder<SoundEvent , SoundEvent> SOARER_LANDING;
    public static final DeferredHolder<SoundEvent , SoundEvent> SOARER_GLIDE;
    public static final DeferredHolder<SoundEvent , SoundEvent> SOARER_ATTACK;

    /**
     * Surfer sounds are typed DeferredAgeableSound rather than DeferredHolder, so code that plays
     * them goes through that type, while SURFER_HURT below stays a plain holder.
     */
    public static final DeferredAgeableSound SURFER_IDLE;
    public static final DeferredAgeableSound SURFER_WALK;
    public static final DeferredAgeableSound SURFER_RUN;
    public static final DeferredAgeableSound SURFER_IDLE_WATER;
    public static final DeferredAgeableSound SURFER_SWIM;
    public static final DeferredAgeableSound SURFER_FAST_SWIM;
    public static final DeferredAgeableSound SURFER_IDLE_TO_RELAX;
    public static final DeferredAgeableSound SURFER_RELAX_TO_IDLE;
    public static final DeferredAgeableSound SURFER_RELAX;
    public static final DeferredAgeableSound SURFER_ROAR;
    public static final DeferredAgeableSound SURFER_JUMP_START;
    public static final DeferredAgeableSound SURFER_JUMP_POSE;
    public static final DeferredAgeableSound SURFER_JUMP_LANDING;
    /**
     * The only surfer field typed DeferredHolder, which matches its assignment through register
     * rather than registerAgeable.
     */
    public static final DeferredHolder<SoundEvent , SoundEvent> SURFER_HURT;
    public static final DeferredAgeableSound SURFER_DEATH;

    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_IDLE;
    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_HURT;
    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_WALK;
    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_RUN;
    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_ATTACK;
    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_CHARGE;
    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_AGGRESSIVE;
    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_SIT;
    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_IDLE_SIT;
    public static final DeferredHolder<SoundEvent , SoundEvent> CHARGER_STAND_UP;

    public static final DeferredHolder<SoundEvent , SoundEvent> RAIDER_IDLE;
    public static final DeferredHolder<SoundEvent , SoundEvent> RAIDER_HURT;
    public static final DeferredHolder<SoundEvent , SoundEvent> RAIDER_WALK;
    public static final DeferredHolder<SoundEvent , SoundEvent> RAIDER_RUN;
    public static final DeferredHolder<SoundEvent , SoundEvent> RAIDER_ROAR;
    public static final DeferredHolder<SoundEvent , SoundEvent> RAIDER_BITE;
    public static final DeferredHolder<SoundEvent , SoundEvent> RAIDER_HEADBUTT;

    public static final DeferredHolder<SoundEvent, SoundEvent> SNATCHER_IDLE;
    public static final DeferredHolder<SoundEvent, SoundEvent> SNATCHER_HURT;
    public static final DeferredHolder<SoundEvent, SoundEvent> SNATCHER_WALK;
    public static final DeferredHolder<SoundEvent, SoundEvent> SNATCHER_RUN;
    public static final DeferredHolder<SoundEvent, SoundEvent> SNATCHER_BITE;
    public static final DeferredHolder<SoundEvent, SoundEvent> SNATCHER_LAUNCH;
    public static final DeferredHolder<SoundEvent, SoundEvent> SNATCHER_LAND;
    public static final DeferredHolder<SoundEvent, SoundEvent> SNATCHER_LOOT;

    /**
     * The supplier builds the event lazily when the registry fires. createVariableRangeEvent makes
     * the audible range grow with the playback volume: 16 blocks at volume 1 or less, and 16 times
     * the volume above that, so volume 2 carries 32 blocks.
     */
    private static DeferredHolder<SoundEvent , SoundEvent> register(String name){
        // The name becomes the sound event's id, so it must match an entry in the sounds
        // definition under the mod's namespace for any audio to be found.
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(WanAncientBeasts.resource(name)));
    }

    /**
     * Delegates entirely to DeferredAgeableSound.register, passing SOUNDS and the name unchanged.
     */
    private static DeferredAgeableSound registerAgeable(String name){
        return DeferredAgeableSound.register(SOUNDS, name);
    }

   static{
        // Names follow a category.subject.action pattern: block for the egg, and
        // entity.<creature>.<action> for mobs. A typo here does not stop registration; the event
        // is still created but matches no sound entry.
        EGG_HATCHED = register("block.egg.hatched");

        EATER_IDLE = register("entity.eater.idle");
        EATER_SLEEP = register("entity.eater.sleep");
        EATER_STEP = register("entity.eater.step");
        EATER_BITE = register("entity.eater.bite");
        EATER_HIT = register("entity.eater.hit");
        // The baby roar is its own event, while every other eater sound uses a single event
        // regardless of age.
        BABY_EATER_ROAR = register("entity.eater.baby_roar");
        EATER_ROAR = register("entity.eater.roar");
        EATER_DEATH = register("entity.eater.death");

        WALKER_IDLE = register("entity.walker.idle");
        WALKER_STEP = register("entity.walker.step");
        WALKER_HIT = register("entity.walker.hit");
        WALKER_DEATH = register("entity.walker.death");

        CRUSHER_IDLE = register("entity.crusher.idle");
        CRUSHER_ATTACK = register("entity.crusher.attack");
        CRUSHER_ATTACK_AREA = register("entity.crusher.attack_area");
        CRUSHER_HURT = register("entity.crusher.hurt");

        GLIDER_IDLE = register("entity.glider.idle");
        // Gliders and soarers each have a separate flap_start event next to flap, so the start of
        // flapping and the repeated flap can use different audio.
        GLIDER_FLAP_START = register("entity.glider.flap_start");
        GLIDER_FLAP = register("entity.glider.flap");
        GLIDER_LANDING = register("entity.glider.landing");
        GLIDER_HURT = register("entity.glider.hurt");
        GLIDER_DEATH = register("entity.glider.death");

        SOARER_IDLE = register("entity.soarer.idle");
        SOARER_FLAP_START = register("entity.soarer.flap_start");
        SOARER_FLAP = register("entity.soarer.flap");
        SOARER_LANDING = register("entity.soarer.landing");
        SOARER_GLIDE = register("entity.soarer.glide");
        SOARER_ATTACK = register("entity.soarer.attack");

        // From here on, every surfer sound except hurt uses registerAgeable, which is why those
        // fields are DeferredAgeableSound.
        SURFER_IDLE = registerAgeable("entity.surfer.idle");
        SURFER_WALK = registerAgeable("entity.surfer.walk");
        SURFER_RUN = registerAgeable("entity.surfer.run");
        SURFER_IDLE_WATER = registerAgeable("entity.surfer.idle_water");
        SURFER_SWIM = registerAgeable("entity.surfer.swim");
        SURFER_FAST_SWIM = registerAgeable("entity.surfer.fast_swim");
        SURFER_IDLE_TO_RELAX = registerAgeable("entity.surfer.idle_to_relax");
        SURFER_RELAX_TO_IDLE = registerAgeable("entity.surfer.relax_to_idle");
        SURFER_RELAX = registerAgeable("entity.surfer.relax");
        SURFER_ROAR = registerAgeable("entity.surfer.roar");
        SURFER_JUMP_START = registerAgeable("entity.surfer.jump_start");
        SURFER_JUMP_POSE = registerAgeable("entity.surfer.jump_pose");
        SURFER_JUMP_LANDING = registerAgeable("entity.surfer.jump_landing");
        // Registered with register to match the DeferredHolder type of its field; switching it to
        // registerAgeable would require changing the field type too.
        SURFER_HURT = register("entity.surfer.hurt");
        SURFER_DEATH = registerAgeable("entity.surfer.death");

        // The charger, raider and snatcher groups use only register, so each of their sounds is a
        // single variable-range event.
        CHARGER_IDLE = register("entity.charger.idle");
        CHARGER_HURT = register("entity.charger.hurt");
        CHARGER_WALK = register("entity.charger.walk");
        CHARGER_RUN = register("entity.charger.run");
        CHARGER_ATTACK = register("entity.charger.attack");
        CHARGER_CHARGE = register("entity.charger.charge");
        CHARGER_AGGRESSIVE = register("entity.charger.aggressive");
        CHARGER_SIT = register("entity.charger.sit");
        CHARGER_IDLE_SIT = register("entity.charger.idle_sit");
        CHARGER_STAND_UP = register("entity.charger.stand_up");

        RAIDER_IDLE = register("entity.raider.idle");
        RAIDER_HURT = register("entity.raider.hurt");
        RAIDER_WALK = register("entity.raider.walk");
        RAIDER_RUN = register("entity.raider.run");
        RAIDER_ROAR = register("entity.raider.roar");
        RAIDER_BITE = register("entity.raider.bite");
        RAIDER_HEADBUTT = register("entity.raider.headbutt");

        // All groups share one register and namespace, so every string must be unique across the
        // whole block; reusing a name from another group would clash at registration.
        SNATCHER_IDLE = register("entity.snatcher.idle");
        SNATCHER_HURT = register("entity.snatcher.hurt");
        SNATCHER_WALK = register("entity.snatcher.walk");
        SNATCHER_RUN = register("entity.snatcher.run");
        SNATCHER_BITE = register("entity.snatcher.bite");
        SNATCHER_LAUNCH = register("entity.snatcher.launch");
        SNATCHER_LAND = register("entity.snatcher.land");
        SNATCHER_LOOT = register("entity.snatcher.loot");
   }
}
