/*
 * Tags the mod's two damage types, QUICK_SAND and CRUSHER_SPIKE, into vanilla and NeoForge
 * damage-type tags that control how the game handles them. It also fills the mod's SPIKE_TRIGGER
 * tag with vanilla attack types.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.DamageTypeTagsProvider;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.wab.init.data.WabDamageType;
import net.fendarix.wab.init.data.WabTags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WabDamageTagGenerator  extends DamageTypeTagsProvider {
    public WabDamageTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, completableFuture, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider provider) {
        // Quicksand damage ignores armor, counts as drowning, makes mobs panic and causes no
        // knockback. CRUSHER_SPIKE shares only the panic and NeoForge environment tags and is
        // additionally marked physical.
        tag(DamageTypeTags.BYPASSES_ARMOR).add(WabDamageType.QUICK_SAND);
        tag(DamageTypeTags.IS_DROWNING).add(WabDamageType.QUICK_SAND);
        tag(DamageTypeTags.PANIC_ENVIRONMENTAL_CAUSES).add(WabDamageType.QUICK_SAND).add(WabDamageType.CRUSHER_SPIKE);
        tag(DamageTypeTags.NO_KNOCKBACK).add(WabDamageType.QUICK_SAND);
        // Groups the three vanilla melee attack types into the mod's own tag: mob attacks with or
        // without aggro, and player attacks.
        tag(WabTags.DamageTypes.SPIKE_TRIGGER).add(DamageTypes.MOB_ATTACK).add(DamageTypes.MOB_ATTACK_NO_AGGRO).add(DamageTypes.PLAYER_ATTACK);
        tag(Tags.DamageTypes.IS_ENVIRONMENT).add(WabDamageType.QUICK_SAND).add(WabDamageType.CRUSHER_SPIKE);
        tag(Tags.DamageTypes.IS_PHYSICAL).add(WabDamageType.CRUSHER_SPIKE);
    }
}
