/*
 * Deals extra damage to the hit entity, scaled by enchantment level, but only while the item's
 * owner has at least one active status effect and the target is still alive. The amount comes from
 * the "damage" value, which CODEC reads from data and codec() hands back for serialization. The
 * owner is named as the attacker through a player-attack or mob-attack damage source.
 */
package net.fendarix.wab.enchantment;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public record BloodThirst(LevelBasedValue damage) implements EnchantmentEntityEffect {

    /**
     * Reads one "damage" field as a LevelBasedValue; a linear value with base 2 and 1 per level
     * gives 2 + 1 × (3 − 1) = 4 at level 3.
     */
    public static final MapCodec<BloodThirst> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(LevelBasedValue.CODEC.fieldOf("damage").forGetter(BloodThirst::damage))
            .apply(instance, BloodThirst::new));

    @Override
    public void apply(ServerLevel serverLevel, int level, EnchantedItemInUse enchantedItemInUse, Entity entity, Vec3 vec3) {
        LivingEntity livingEntity = enchantedItemInUse.owner();
        // With no owner there is no attacker to credit, so the effect does nothing.
        if(livingEntity != null) {
            // Extra damage only applies while the attacker has at least one active effect
            if(!livingEntity.getActiveEffects().isEmpty() && entity.isAlive()) {
                // Players get a player-attack source and every other owner a mob-attack source.
                if (livingEntity instanceof Player) {
                    Player player = (Player) livingEntity;
                    entity.hurt(player.damageSources().playerAttack(player), this.damage.calculate(level));
                } else {
                    entity.hurt(livingEntity.damageSources().mobAttack(livingEntity), this.damage.calculate(level));
                }
            }
        }
    }

    /**
     * Returns the shared CODEC so the effect serializes under the same "damage" shape.
     */
    @Override
    public MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }
}
