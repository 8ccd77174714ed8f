package net.fendarix.wab.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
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
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.fendarix.wab.init.data.WabEnchantmentProviders;
import net.fendarix.wab.init.world.WabEntities;

import org.lwjgl.system.NonnullDefault;

/**
 * Illager that rides a Raider from spawn. Inside a raid its weapon comes from applyRaidBuffs, and
 * outside one populateDefaultEquipmentSlots gives the same item without enchantment.
 */
@NonnullDefault
public class Tamer extends AbstractIllager {

    public Tamer(EntityType<? extends AbstractIllager> entityType, Level level) {
        super(entityType, level);
    }

    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The HoldGroundAttackGoal and MeleeAttackGoal both drive attacking; the FloatGoal at 0
        // comes before every other goal added here.
        this.goalSelector.addGoal(2, new net.minecraft.world.entity.raid.Raider.HoldGroundAttackGoal(this, 10.0F));
        this.goalSelector.addGoal(4, new Tamer.TamerMeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(8, new RandomStrollGoal(this, 0.6D));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 15.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 15.0F));
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this, net.minecraft.world.entity.raid.Raider.class)).setAlertOthers());
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Player.class, true));
        // Villagers and iron golems share slot 3 as targets; only the villager goal passes false
        // as its last argument.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder getDefaultAttributes() {
        // 0.30000001192092896 is the float 0.3F widened to double, so it matches a value written
        // as 0.3F exactly.
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.30000001192092896D).add(Attributes.MAX_HEALTH, 24.0D).add(Attributes.ATTACK_DAMAGE, 4.0D);
    }

    public static boolean checkSpawnRules(EntityType<? extends Tamer> tamer, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Both checks must pass. The light-style value must be strictly above 8, so exactly 8
        // fails.
        return level.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN) && level.getRawBrightness(pos, 0) > 8;
    }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData) {
        // super runs first and its result is returned unchanged. The equipment and vehicle steps
        // only add to it.
        SpawnGroupData spawngroupdata = super.finalizeSpawn(level, difficulty, reason, spawnData);
        ((GroundPathNavigation)this.getNavigation()).setCanOpenDoors(true);
        RandomSource randomsource = level.getRandom();
        this.populateDefaultEquipmentSlots(randomsource, difficulty);
        this.populateDefaultEquipmentEnchantments(level, randomsource, difficulty);
        // This call has no getVehicle() check, unlike the one in applyRaidBuffs.
        spawnRaiderVehicle();
        return spawngroupdata;
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {
        super.setTarget(target);
    }

    @Override
    public void tick() {
        super.tick();
    }

    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
        // Only outside a raid. When getCurrentRaid() is non-null, applyRaidBuffs sets the
        // main-hand item instead.
        if (this.getCurrentRaid() == null) {
            this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        }
    }

    protected void spawnRaiderVehicle() {
        // create may return null. In that case nothing is added to the level and startRiding is
        // never called.
        Raider raider = (Raider) ((EntityType) WabEntities.RAIDER.get()) .create(this.level());
        if (raider != null) {
            raider.setPos(this.position());
            this.level().addFreshEntity(raider);
            // The flag is set after addFreshEntity has added the Raider to the level.
            raider.setIsTroop(true);
            this.startRiding(raider);
        }
    }

    /**
     * Enchantment level is 1, or 2 once the wave passes the NORMAL threshold. For example, if
     * getNumGroups(NORMAL) gives 5, wave 5 gets level 1 and wave 6 gets level 2.
     */
    public void applyRaidBuffs(ServerLevel level, int wave, boolean unusedFalse) {
        ItemStack itemstack = new ItemStack(Items.IRON_SWORD);
        Raid raid = this.getCurrentRaid();
        assert raid != null;
        ResourceKey<EnchantmentProvider> bloodThrist = WabEnchantmentProviders.RAID_TAMER;
        if (wave > raid.getNumGroups(Difficulty.NORMAL)) {
            bloodThrist = WabEnchantmentProviders.RAID_TAMER_POST_WAVE_5;
        }
        // The enchantment is added only when the random float is at most getEnchantOdds().
        // Otherwise the item stays plain.
        boolean flag = this.random.nextFloat() <= raid.getEnchantOdds();
        if (flag) {
            EnchantmentHelper.enchantItemFromProvider(itemstack, level.registryAccess(), bloodThrist, level.getCurrentDifficultyAt(this.blockPosition()), this.random);
        }
        this.setItemSlot(EquipmentSlot.MAINHAND, itemstack);
        // The guard keeps a repeated call from creating a second Raider while getVehicle() is
        // non-null.
        if (this.getVehicle() == null) {
            this.spawnRaiderVehicle();
        }
    }

    public IllagerArmPose getArmPose() {
        // isAggressive is checked first, so ATTACKING takes priority over CELEBRATING.
        if (this.isAggressive()) {
            return AbstractIllager.IllagerArmPose.ATTACKING;
        } else {
            return this.isCelebrating() ? AbstractIllager.IllagerArmPose.CELEBRATING : AbstractIllager.IllagerArmPose.CROSSED;
        }
    }

    public boolean isAlliedTo(Entity entity) {
        if (super.isAlliedTo(entity)) {
            return true;
        } else if (entity.getType().is(EntityTypeTags.ILLAGER_FRIENDS)) {
            return this.getTeam() == null && entity.getTeam() == null;
        } else {
            return false;
        }
    }

    protected SoundEvent getAmbientSound() {
        return SoundEvents.VINDICATOR_AMBIENT;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.VINDICATOR_DEATH;
    }

    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.VINDICATOR_HURT;
    }

    public SoundEvent getCelebrateSound() {
        return SoundEvents.VINDICATOR_CELEBRATE;
    }

    protected static class TamerMeleeAttackGoal extends MeleeAttackGoal {

        protected TamerMeleeAttackGoal(Tamer tamer, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(tamer, speedModifier, followingTargetEvenIfNotSeen);
        }

        /**
         * Mounted on a Raider of width 2.0 with a target of width 0.6, the squared reach is
         * (2.0*1.8)^2 + 0.6 = 12.96 + 0.6 = 13.56.
         */
        protected boolean canPerformAttack(LivingEntity attackTarget) {
            // While mounted, the reach grows with the mount's width
            if (this.mob.getVehicle() instanceof Raider) {
                float f = this.mob.getVehicle().getBbWidth();
                return this.isTimeToAttack() && this.mob.distanceToSqr(attackTarget) <= (double)(f * 1.8F * f * 1.8F + attackTarget.getBbWidth()) && this.mob.getSensing().hasLineOfSight(attackTarget);
            } else {
                return super.canPerformAttack(attackTarget);
            }
        }
    }
}
