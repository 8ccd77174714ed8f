/*
 * Names two armor trim patterns by key in the trim pattern registry, which is filled from data. A
 * key only identifies an entry and registers nothing itself.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.fendarix.wab.WanAncientBeasts;

public class WabTrims {

    public static final ResourceKey<TrimPattern> SNIFF = ResourceKey.create(Registries.TRIM_PATTERN, WanAncientBeasts.resource("sniff"));
    public static final ResourceKey<TrimPattern> SPIKE = ResourceKey.create(Registries.TRIM_PATTERN, WanAncientBeasts.resource("spike"));
}
