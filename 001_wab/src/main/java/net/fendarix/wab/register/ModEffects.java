/*
 * Registers the two mod status effects, alpha and fear, in Forge's mob-effect registry under the
 * mod's namespace; each constructor runs only when Forge populates that registry.
 */
package net.fendarix.wab.register;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.effect.Alpha;
import net.fendarix.wab.effect.Fear;

public class ModEffects {

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "wan_ancient_beasts");

    public static final RegistryObject<Alpha> ALPHA = EFFECTS.register("alpha", Alpha::new);
    public static final RegistryObject<Fear> FEAR = EFFECTS.register("fear", Fear::new);

}
