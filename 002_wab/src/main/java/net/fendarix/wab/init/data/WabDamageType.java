/*
 * Defines damage type keys and turns one into a DamageSource through the level's registries.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.LevelReader;
import net.fendarix.wab.WanAncientBeasts;

public class WabDamageType {
    public static final ResourceKey<DamageType> CRUSHER_SPIKE = ResourceKey.create(Registries.DAMAGE_TYPE, WanAncientBeasts.resource("crusher_spike"));
    public static final ResourceKey<DamageType> QUICK_SAND = ResourceKey.create(Registries.DAMAGE_TYPE, WanAncientBeasts.resource("quick_sand"));

    /**
     * Resolves the key against the given level's damage type registry. An absent registry or key
     * throws instead of returning null, so the type must be present in the loaded data.
     */
    public static DamageSource damageSource(LevelReader level, ResourceKey<DamageType> resource) {
        return new DamageSource((Holder<DamageType>) level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(resource));
    }
}
