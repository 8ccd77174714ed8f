/*
 * Registers the Alpha and Fear mob effects under the "wan_ancient_beasts" namespace, exposing each
 * as a holder that resolves to its registered instance.
 */
package net.fendarix.wab.init.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.effect.Alpha;
import net.fendarix.wab.effect.Fear;

public class WabEffects {

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "wan_ancient_beasts");

    /**
     * The constructor reference is the supplier, so the effect object is built when the register
     * creates the entry.
     */
    public static final DeferredHolder<MobEffect,Alpha> ALPHA = EFFECTS.register("alpha",Alpha::new);
    public static final DeferredHolder<MobEffect, Fear> FEAR = EFFECTS.register("fear", Fear::new);

}
