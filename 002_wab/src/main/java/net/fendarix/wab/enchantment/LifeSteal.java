/*
 * Heals the enchanted item's owner by a level-scaled amount each time the effect fires. The amount
 * ignores the target and any damage dealt. CODEC reads that amount from a "heal" field, and
 * codec() returns it for serialization.
 */
package net.fendarix.wab.enchantment;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public record LifeSteal(LevelBasedValue heal) implements EnchantmentEntityEffect {

    /**
     * One "heal" field; a constant value of 1.0 heals one health point, half a heart, at every
     * level.
     */
    public static final MapCodec<LifeSteal> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(LevelBasedValue.CODEC.fieldOf("heal").forGetter(LifeSteal::heal))
            .apply(instance, LifeSteal::new));


    @Override
    public void apply(ServerLevel serverLevel, int level, EnchantedItemInUse enchantedItemInUse, Entity entity, Vec3 vec3) {
        // Without an owner nothing is healed and no error is raised.
        if (enchantedItemInUse.owner() != null)
            enchantedItemInUse.owner().heal(this.heal.calculate(level));
    }


    /**
     * Returns the shared CODEC for this effect type.
     */
    @Override
    public MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }
}
