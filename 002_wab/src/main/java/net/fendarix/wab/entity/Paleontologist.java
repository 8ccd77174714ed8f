/*
 * A trading mob that never breeds or despawns and opens a merchant screen on right-click. It
 * builds its offer list once, through updateTrades, when AbstractVillager first asks for offers;
 * notifyTrade and rewardTradeXp then react to each completed trade. Its AI goals flee listed
 * hostile mobs and panic ahead of strolling, and its sounds reuse the wandering trader's.
 * Animation runs through GeckoLib: the per-instance cache is handed back to GeckoLib, which drives
 * the one walk/run/idle controller.
 */
package net.fendarix.wab.entity;

import java.util.Collections;

import javax.annotation.Nullable;

import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.InteractGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.common.Tags;
import net.fendarix.wab.event.Villagers;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabTriggers;

import org.lwjgl.system.NonnullDefault;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.util.GeckoLibUtil;

@NonnullDefault
public class Paleontologist extends AbstractVillager implements GeoEntity {
    /**
     * Built once per entity from this instance and returned unchanged by
     * getAnimatableInstanceCache, so GeckoLib keeps animation state for this mob across ticks.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public Paleontologist(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Movement speed and follow range are overridden; every other attribute keeps the value from
     * the generic mob builder.
     */
    public static AttributeSupplier.Builder getDefaultAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.2F)
                .add(Attributes.FOLLOW_RANGE, 48D);
    }

    /**
     * Spawns only on a valid spawn block where the raw brightness is above 8
     */
    public static boolean checkSpawnRules(EntityType<? extends Paleontologist> paleontologist,
                                            LevelAccessor level,
                                            MobSpawnType spawnType,
                                            BlockPos pos,
                                            RandomSource random) {
        // The block under the feet must carry the valid-spawn tag, and the light at the spawn
        // position itself must be 9 or more.
        return level.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)
                && level.getRawBrightness(pos, 0) > 8;
    }

    /**
     * Lower numbers win, so floating in water comes first; trading, fleeing and panic share
     * priority 1 and outrank strolling, interacting and looking around.
     */
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new TradeWithPlayerGoal(this));
        // The arguments are flee distance, walk speed and sprint speed; the distance differs per
        // mob type, from 8 blocks up to 15 for pillagers.
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Zombie.class, 8F, 1.0D, 1.2F));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Evoker.class, 12F, 1.0D, 1.2F));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Vindicator.class, 8F, 1.0D, 1.2F));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Vex.class, 8F, 1.0D, 1.2F));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Pillager.class, 15F, 1.0D, 1.2F));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Illusioner.class, 12F, 1.0D, 1.2F));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Zoglin.class, 10F, 1.0D, 1.2F));
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.2F));
        this.goalSelector.addGoal(1, new LookAtTradingPlayerGoal(this));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0D /*Speed*/));
        this.goalSelector.addGoal(3, new InteractGoal(this, Player.class, 3.0F, 0.8F));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returning null means breeding never yields a child.
        return null;
    }

    @Override
    public boolean showProgressBar() {
        // Hides the level progress bar on the trade screen.
        return false;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Dead, baby or busy mobs fall back to the parent behaviour, so a second player cannot
        // take over an open trade.
        if (!this.isAlive() || this.isTrading() || this.isBaby())
            return super.mobInteract(player, hand);

        // Only main-hand clicks count, so a click that fires for both hands adds to the statistic
        // once.
        if (hand == InteractionHand.MAIN_HAND)
            player.awardStat(Stats.TALKED_TO_VILLAGER);

        // The screen opens only on the server and only when offers exist; with no offers the click
        // still reports success below.
        if (!this.level().isClientSide && !this.getOffers().isEmpty())
            if (!this.level().isClientSide) {
                this.setTradingPlayer(player);
                this.openTradingScreen(player, this.getDisplayName(), 1);
            }

        // Reports SUCCESS on the client and CONSUME on the server, so the click is consumed on
        // both sides.
        return InteractionResult.sidedSuccess(this.level().isClientSide);
    }

    @Override
    public void notifyTrade(MerchantOffer offer) {
        // The advancement trigger needs a server player, so trades with any other kind of player
        // skip it; the parent trade handling runs either way.
        if (this.getTradingPlayer() instanceof ServerPlayer serverPlayer)
            WabTriggers.PALEONTOLOGIST_TRADE.get().trigger(serverPlayer);
        super.notifyTrade(offer);
    }

    @Override
    protected void updateTrades() {
        MerchantOffers offers = this.getOffers();
        // Every optional trade that is added takes one of these three sherd slots, so the method
        // always adds six offers. For example, skull and egg both rolled plus rareRandom 2 gives 3
        // - 1 - 1 + 1 = 2 sherd trades.
        int sherdTrades = 3;

        // A one-in-three roll adds a trade from the ancient skull tag.
        if (this.random.nextInt(3) == 0) {
            offers.add(Villagers.randomTrade(this.random, WabTags.Items.ANCIENT_SKULL, 6, 1, 20));
            sherdTrades--;
        }

        // A one-in-six roll adds a trade from the ancient eggs tag.
        if (this.random.nextInt(6) == 0) {
            offers.add(Villagers.randomTrade(this.random, WabTags.Items.ANCIENT_EGGS, 8, 1, 20));
            sherdTrades--;
        }

        // Values 0 and 1 each add one rare trade; 2 adds none and instead gives back an extra
        // sherd slot.
        int rareRandom = this.random.nextInt(3);
        if (rareRandom == 0) {
            offers.add(Villagers.forItemTrade(WabItems.TOXLACANTH_BUCKET.get(), 4, 8, 6));
        } else if (rareRandom == 1) {
            offers.add(Villagers.randomTrade(this.random, WabTags.Items.CHARGER_ARMORS, 5, 3, 15));
        }
        else sherdTrades++;

        // 0 gives the upgrade template; 2 and 4 give the sniff trim, and 1 and 3 the spike trim.
        int trimRandom = this.random.nextInt(5);
        if (trimRandom == 0)
            offers.add(Villagers.forItemTrade(WabItems.ANCIENT_UPGRADE_SMITHING_TEMPLATE.get(), 4, 3, 8));
        else offers.add(Villagers.forItemTrade(trimRandom % 2 == 0 ?
                WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE.get() : WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE.get(),
                3, 8, 8));

        // Cold biomes at the mob's current block offer the chisel, all others the brush, so the
        // choice depends on where trades are first generated.
        offers.add(Villagers.forItemTrade(this.level().getBiome(blockPosition()).is(Tags.Biomes.IS_COLD) ?
                WabItems.CHISEL.get() : Items.BRUSH, 2, 8, 5));

        // Runs one to four times, depending on the rolls above.
        for(int i = 0; i < sherdTrades; i++)
            offers.add(Villagers.randomTrade(this.random, ItemTags.DECORATED_POT_SHERDS, 1, 12, 3));

        // Reversing puts the sherd trades first and the skull trade, if any, last in the displayed
        // list.
        Collections.reverse(offers);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // One controller chooses walk, run or idle animations from movement.
        controller.add(DefaultAnimations.genericWalkRunIdleController(this));
    }

    @Override
    public boolean removeWhenFarAway(double distance) { return false; }

    @Override
    protected void rewardTradeXp(MerchantOffer merchantOffer) {
        // Offers that grant no experience spawn no orb.
        if (!merchantOffer.shouldRewardExp()) return;
        // Drops one orb worth 3 to 6 points, half a block above the mob's feet.
        this.level().addFreshEntity(new ExperienceOrb(this.level(), this.getX(), this.getY() + 0.5D, this.getZ(), 3 + this.random.nextInt(4)));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // While a player is trading, the ambient sound switches to the trade sound.
        return this.isTrading() ? SoundEvents.WANDERING_TRADER_TRADE : SoundEvents.WANDERING_TRADER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.WANDERING_TRADER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WANDERING_TRADER_DEATH;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

}
