/*
 * Registers the mod's sound events through one deferred register, one entry per sound, grouped by
 * the creature or block they belong to. Each public field holds a handle that resolves to its
 * SoundEvent only after the register has run. All entries go through the private helper, so the
 * registry name and the sound location always match.
 */
package net.fendarix.wab.register;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * Must stay above every register call, because static fields initialise in source order and a
     * later SOUNDS would still be null when the helper uses it. The namespace string is repeated
     * in the helper, and both have to agree.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "wan_ancient_beasts");

    /**
     * Each name becomes both the registry key and the sound location, e.g. "block.egg.hatched"
     * gives wan_ancient_beasts:block.egg.hatched. Names must differ because each one is a separate
     * registry key.
     */
    public static final RegistryObject<SoundEvent> EGG_HATCHED = register("block.egg.hatched");

    public static final RegistryObject<SoundEvent> EATER_IDLE = register("entity.eater.idle");
    public static final RegistryObject<SoundEvent> EATER_SLEEP = register("entity.eater.sleep");
    public static final RegistryObject<SoundEvent> EATER_STEP = register("entity.eater.step");
    public static final RegistryObject<SoundEvent> EATER_BITE = register("entity.eater.bite");
    public static final RegistryObject<SoundEvent> EATER_HIT = register("entity.eater.hit");
    public static final RegistryObject<SoundEvent> BABY_EATER_ROAR = register("entity.eater.baby_roar");
    public static final RegistryObject<SoundEvent> EATER_ROAR = register("entity.eater.roar");
    public static final RegistryObject<SoundEvent> EATER_DEATH = register("entity.eater.death");

    public static final RegistryObject<SoundEvent> WALKER_IDLE = register("entity.walker.idle");
    public static final RegistryObject<SoundEvent> WALKER_STEP = register("entity.walker.step");
    public static final RegistryObject<SoundEvent> WALKER_HIT = register("entity.walker.hit");
    public static final RegistryObject<SoundEvent> WALKER_DEATH = register("entity.walker.death");

    public static final RegistryObject<SoundEvent> CRUSHER_IDLE = register("entity.crusher.idle");
    public static final RegistryObject<SoundEvent> CRUSHER_ATTACK = register("entity.crusher.attack");
    public static final RegistryObject<SoundEvent> CRUSHER_ATTACK_AREA = register("entity.crusher.attack_area");
    public static final RegistryObject<SoundEvent> CRUSHER_HURT = register("entity.crusher.hurt");

    public static final RegistryObject<SoundEvent> GLIDER_IDLE = register("entity.glider.idle");
    public static final RegistryObject<SoundEvent> GLIDER_FLAP_START = register("entity.glider.flap_start");
    public static final RegistryObject<SoundEvent> GLIDER_FLAP = register("entity.glider.flap");
    public static final RegistryObject<SoundEvent> GLIDER_LANDING = register("entity.glider.landing");
    public static final RegistryObject<SoundEvent> GLIDER_HURT = register("entity.glider.hurt");
    public static final RegistryObject<SoundEvent> GLIDER_DEATH = register("entity.glider.death");

    public static final RegistryObject<SoundEvent> SOARER_IDLE = register("entity.soarer.idle");
    public static final RegistryObject<SoundEvent> SOARER_FLAP_START = register("entity.soarer.flap_start");
    public static final RegistryObject<SoundEvent> SOARER_FLAP = register("entity.soarer.flap");
    public static final RegistryObject<SoundEvent> SOARER_LANDING = register("entity.soarer.landing");
    public static final RegistryObject<SoundEvent> SOARER_GLIDE = register("entity.soarer.glide");
    public static final RegistryObject<SoundEvent> SOARER_ATTACK = register("entity.soarer.attack");

    /**
     * Wraps construction in a supplier so the SoundEvent is built only when the register fires,
     * not when this class loads; the returned handle's get() is valid only after that.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("wan_ancient_beasts", name)));
    }
}
