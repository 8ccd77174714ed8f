/*
 * Registers a pair of sound events, one for adults and one for babies, in the "wan_ancient_beasts"
 * namespace, and picks one of them by age. The get method resolves the registry holders, so it
 * only works once the deferred register has fired.
 */
package net.fendarix.wab.init.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RegistryAgeableSound
{
    public final RegistryObject<SoundEvent> adult, baby;

    protected RegistryAgeableSound (RegistryObject<SoundEvent> adult, RegistryObject<SoundEvent> baby)
    {
        this.adult = adult; this.baby = baby;
    }

    /**
     * The same string serves as both the registry entry name and the sound location. For example,
     * name "roar" gives the entries "roar" and "roar_baby".
     */
    public static RegistryAgeableSound register (DeferredRegister<SoundEvent> register, String name)
    {
        return new RegistryAgeableSound(
                register.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("wan_ancient_beasts", name))),
                register.register(name + "_baby", () -> SoundEvent.m_262824_(new ResourceLocation("wan_ancient_beasts", name + "_baby")))
        );
    }

    public SoundEvent get (boolean baby)
    { return baby ? this.baby.get() : this.adult.get(); }
}
