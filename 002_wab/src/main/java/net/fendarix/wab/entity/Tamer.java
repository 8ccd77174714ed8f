package net.fendarix.wab.entity;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.fendarix.wab.init.world.WabEnchantments;
import net.fendarix.wab.init.world.WabEntities;

import org.lwjgl.system.NonnullDefault;

/**
 * Illager that rides a Raider from spawn. Inside a raid its weapon comes from m_7895_, and outside
 * one m_213945_ gives the same item without enchantment.
 */
@NonnullDefault
public class Tamer extends AbstractIllager {

    public Tamer(EntityType<? extends AbstractIllager> entityType, Level level) {
        super(entityType, level);
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The HoldGroundAttackGoal and MeleeAttackGoal both drive attacking; the FloatGoal at 0
        // comes before every other goal added here.
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.raid.Raider.HoldGroundAttackGoal(this, this, 10.0F));
        this.f_21345_.m_25352_(4, new Tamer.TamerMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 15.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 15.0F));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, net.minecraft.world.entity.raid.Raider.class)).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        // Villagers and iron golems share slot 3 as targets; only the villager goal passes false
        // as its last argument.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder getDefaultAttributes() {
        // 0.30000001192092896 is the float 0.3F widened to double, so it matches a value written
        // as 0.3F exactly.
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.30000001192092896D).m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 4.0D);
    }

    public static boolean checkSpawnRules(EntityType<? extends Tamer> tamer, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Both checks must pass. The light-style value must be strictly above 8, so exactly 8
        // fails.
        return level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13048_) && level.m_45524_(pos, 0) > 8;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // super runs first and its result is returned unchanged. The equipment and vehicle steps
        // only add to it.
        SpawnGroupData spawngroupdata = super.m_6518_(level, difficulty, reason, spawnData, tag);
        ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        RandomSource randomsource = level.m_213780_();
        this.m_213945_(randomsource, difficulty);
        this.m_213946_(randomsource, difficulty);
        // This call has no m_20202_() check, unlike the one in m_7895_.
        spawnRaiderVehicle();
        return spawngroupdata;
    }

    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        super.m_6710_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Only outside a raid. When m_37885_() is non-null, m_7895_ sets the main-hand item
        // instead.
        if (this.m_37885_() == null) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        }
    }

    protected void spawnRaiderVehicle() {
        // m_20615_ may return null. In that case nothing is added to the level and m_20329_ is
        // never called.
        Raider raider = (Raider) ((EntityType) WabEntities.RAIDER.get()) .m_20615_(this.m_9236_());
        if (raider != null) {
            raider.m_146884_(this.m_20182_());
            this.m_9236_().m_7967_(raider);
            // The flag is set after m_7967_ has added the Raider to the level.
            raider.setIsTroop(true);
            this.m_20329_(raider);
        }
    }

    /**
     * Enchantment level is 1, or 2 once the wave passes the NORMAL threshold. For example, if
     * m_37724_(NORMAL) gives 5, wave 5 gets level 1 and wave 6 gets level 2.
     */
    public void m_7895_(int wave, boolean unusedFalse) {
        ItemStack itemstack = new ItemStack(Items.f_42383_);
        Raid raid = this.m_37885_();
        assert raid != null;
        int bloodThrist = 1;
        if (wave > raid.m_37724_(Difficulty.NORMAL)) {
            bloodThrist = 2;
        }
        // The enchantment is added only when the random float is at most m_37783_(). Otherwise the
        // item stays plain.
        boolean flag = this.f_19796_.m_188501_() <= raid.m_37783_();
        if (flag) {
            Map<Enchantment, Integer> map = Maps.newHashMap();
            map.put(WabEnchantments.BLOOD_THIRST.get(), bloodThrist);
            EnchantmentHelper.m_44865_(map, itemstack);
        }
        this.m_8061_(EquipmentSlot.MAINHAND, itemstack);
        // The guard keeps a repeated call from creating a second Raider while m_20202_() is
        // non-null.
        if (this.m_20202_() == null) {
            this.spawnRaiderVehicle();
        }
    }

    public IllagerArmPose m_6768_() {
        // m_5912_ is checked first, so ATTACKING takes priority over CELEBRATING.
        if (this.m_5912_()) {
            return AbstractIllager.IllagerArmPose.ATTACKING;
        } else {
            return this.m_37888_() ? AbstractIllager.IllagerArmPose.CELEBRATING : AbstractIllager.IllagerArmPose.CROSSED;
        }
    }

    public boolean m_7307_(Entity entity) {
        if (super.m_7307_(entity)) {
            return true;
        } else if (entity instanceof LivingEntity && ((LivingEntity)entity).m_6336_() == MobType.f_21643_) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        } else {
            return false;
        }
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12576_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12579_;
    }

    public SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

    protected static class TamerMeleeAttackGoal extends MeleeAttackGoal {

        protected TamerMeleeAttackGoal(Tamer tamer, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(tamer, speedModifier, followingTargetEvenIfNotSeen);
        }

        /**
         * Mounted on a Raider of width 2.0 with a target of width 0.6, this gives (2.0*1.8)^2 +
         * 0.6 = 12.96 + 0.6 = 13.56.
         */
        protected double m_6639_(LivingEntity attackTarget) {
            // While mounted, the reach grows with the mount's width
            if (this.f_25540_.m_20202_() instanceof Raider) {
                float f = this.f_25540_.m_20202_().m_20205_();
                return (double)(f * 1.8F * f * 1.8F + attackTarget.m_20205_());
            } else {
                return super.m_6639_(attackTarget);
            }
        }
    }
}
