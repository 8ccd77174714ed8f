/*
 * Horn items that play an instrument on use, put the item on a cooldown, and then run the ability
 * of their variant. useAbility runs on both client and server: client calls spawn particles, and
 * server calls record effect state. After that, the server sends a RaiderHornPacket to the players
 * tracking the user. Shrieking and Spectral add expanding Boom spheres to static lists; Fearsome
 * adds Track walkers that step block by block toward nearby entities. The classes here only add to
 * those lists; Boom and Track supply the per-tick logic and the reach tests.
 */
package net.fendarix.wab.item;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Instrument;
import net.minecraft.world.item.InstrumentItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabParticles;
import net.fendarix.wab.network.client.RaiderHornPacket;
import net.fendarix.wab.utils.IcoSphere;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class RaiderHorn extends InstrumentItem {

    /**
     * The cooldown length in ticks applied on each use.
     */
    public final int cooldown;

    public RaiderHorn(TagKey<Instrument> instruments, int cooldown, Item.Properties properties) {
        super(properties, instruments);
        this.cooldown = cooldown;
    }

    /**
     * Picks a random instrument from the tag. If the tag is missing or empty, it falls back to a
     * horn stack with no instrument set.
     */
    public ItemStack random(RandomSource random, TagKey<Instrument> instruments) {
        Optional<Holder<Instrument>> optional = BuiltInRegistries.INSTRUMENT.getTag(instruments).flatMap((instrumentSet) -> {
            return instrumentSet.getRandomElement(random);
        });
        return optional.map((instrumentHolder) -> {
            return create(this, instrumentHolder);
        }).orElseGet(() -> {
            return new ItemStack(this);
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The result of super.use is discarded. The addCooldown call that follows sets this item's
        // cooldown to the configured value, replacing any cooldown super applied.
        super.use(level, player, hand);
        player.getCooldowns().addCooldown(this, cooldown);
        // Called on both sides, so each subclass branches on isClientSide.
        useAbility(player);
        if (!level.isClientSide) {
            // This goes only to players tracking the user; the user's own client already ran
            // useAbility in its own use call.
            PacketDistributor.sendToPlayersTrackingEntity(player, new RaiderHornPacket(player.getId(), this));
        }
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    public void useAbility(LivingEntity user){

    }

    public static class Shrieking extends RaiderHorn{

        /**
         * After n ticks a boom's radius is SPEED*(1-FRACTION^n)/(1-FRACTION), approaching 30
         * blocks. For example, after 20 ticks it is about 16.7 for the fast ring and about 12.5
         * for the 0.75 ring.
         */
        public static final double FRACTION = 0.96, SPEED = 1.2;
        public static final int TIME = 20;
        public static final ArrayList<Boom> BOOMS = new ArrayList<>();

        public Shrieking(TagKey<Instrument> instruments, int cooldown, Item.Properties properties) {
            super(instruments, cooldown, properties);
        }

        @Override
        public void useAbility(LivingEntity user) {
            if (user.level().isClientSide){
                // About 540 particles in a flat horizontal ring, plus a slower ring of about 360
                // at 0.75 speed, matching the two server booms.
                for (double a = 0; a < 2 * Math.PI; a += Math.PI * 2 / 540)
                    user.level().addParticle(WabParticles.SHRIEKING_HORN.get(), user.getX(), user.getY() + 1, user.getZ(), Math.sin(a) * SPEED, 0, Math.cos(a) * SPEED);
                for (double a = 0; a < 2 * Math.PI; a += Math.PI * 2 / 360)
                    user.level().addParticle(WabParticles.SHRIEKING_HORN.get(), user.getX(), user.getY() + 1, user.getZ(), Math.sin(a) * SPEED * 0.75, 0, Math.cos(a) * SPEED * 0.75);
            }else{
                // Both booms are centered one block above the user's feet and share a start tick;
                // the second expands at three quarters of the speed.
                BOOMS.add(new Boom(user, user.position().add(0, 1, 0), user.level().getGameTime(), FRACTION, TIME, SPEED));
                BOOMS.add(new Boom(user, user.position().add(0, 1, 0), user.level().getGameTime(), FRACTION, TIME, SPEED * 0.75));
            }
        }

        public void boomReach(LivingEntity target, Boom boom){
            // The reached set makes each entity take damage at most once per boom, even though it
            // stays inside the growing sphere.
            if (target.isAlive() && !boom.reached.contains(target)){
                target.hurt(boom.owner instanceof Player player ? player.damageSources().playerAttack(player) : boom.owner.damageSources().mobAttack(boom.owner), 6);
                // The vector points from the target toward the center. knockback pushes opposite
                // to its direction argument, so the target is thrown away from the center.
                Vec2 direction = new Vec2((float)(boom.center.x - target.getX()), (float)(boom.center.z - target.getZ()));
                direction = direction.normalized();
                target.knockback(0.5, direction.x, direction.y);
                boom.reached.add(target);
            }
        }

    }

    public static class Spectral extends RaiderHorn{

        /**
         * The radius approaches 3/0.15 = 20 blocks and after 35 ticks is about 19.9.
         */
        public static final double FRACTION = 0.85, SPEED = 3;
        public static final int TIME = 35;
        public static final ArrayList<Boom> BOOMS = new ArrayList<>();

        public Spectral(TagKey<Instrument> instruments, int cooldown, Item.Properties properties) {
            super(instruments, cooldown, properties);
        }

        @Override
        public void useAbility(LivingEntity user) {
            if (user.level().isClientSide){
                for (Vec3 vec : IcoSphere.generate(5))
                    user.level().addParticle(WabParticles.SPECTRAL_HORN.get(), user.getX(), user.getY() + 1, user.getZ(), vec.x * SPEED, vec.y * SPEED, vec.z * SPEED);
            }else{
                // A single boom, centered one block above the user's feet.
                BOOMS.add(new Boom(user, user.position().add(0, 1, 0), user.level().getGameTime(), FRACTION, TIME, SPEED));
            }
        }

        public void boomReach(LivingEntity target){
            // Only living entities of the tagged types are killed outright. Repeat calls on a
            // target do nothing, because it is no longer alive.
            if (target.getType().is(WabTags.Entities.SPECTRAL_TARGET) && target.isAlive()){
                target.kill();
            }
        }

    }

    public static class Fearsome extends RaiderHorn{

        /**
         * Client and server tracks are kept apart because useAbility adds tracks on both sides.
         */
        public static final ArrayList<Track> TRACKS = new ArrayList<>();
        public static final ArrayList<Track> CLIENT_TRACKS = new ArrayList<>();

        public Fearsome(TagKey<Instrument> instruments, int cooldown, Item.Properties properties) {
            super(instruments, cooldown, properties);
        }

        @Override
        public void useAbility(LivingEntity user) {
            // The ±20 box is trimmed by distanceTo to a sphere of radius 20, and the user is
            // excluded. Each track starts from the user's block position.
            for (LivingEntity target : user.level().getEntitiesOfClass(LivingEntity.class, new AABB(user.getX() - 20, user.getY() - 20, user.getZ() - 20, user.getX() + 20, user.getY() + 20, user.getZ() + 20))){
                if (target.distanceTo(user) <= 20 && target != user){
                    if (user.level().isClientSide)
                        CLIENT_TRACKS.add(new Track(target, user.blockPosition()));
                    else
                        TRACKS.add(new Track(target, user.blockPosition()));
                }
            }
        }

        public void trackReached(LivingEntity target){
            // Fear lasts 100 ticks.
            target.addEffect(new MobEffectInstance(WabEffects.FEAR, 100));
        }

    }

    /**
     * A sphere expanding from a fixed center. Its radius grows by speed on each tick call, while
     * speed decays by the fraction.
     */
    public static final class Boom {
        public final LivingEntity owner;
        public final Vec3 center;
        public final long startTick;
        public final double fraction;
        public final int time;
        /**
         * Expansion starts at 0. The first tick makes it equal to the initial speed.
         */
        public double speed, expansion;
        /**
         * Entities already hit by this boom.
         */
        public HashSet<LivingEntity> reached = new HashSet<>();

        public Boom(LivingEntity owner, Vec3 center, long startTick, double fraction, int time, double speed) {
            this.owner = owner;
            this.center = center;
            this.startTick = startTick;
            this.speed = speed;
            this.fraction = fraction;
            this.time = time;
        }

        public void tick() {
            this.expansion += this.speed;
            this.speed *= this.fraction;
        }

        /**
         * Inclusive: a point exactly at the radius counts as reached.
         */
        public boolean hasReach(Vec3 v) {
            return v.distanceTo(this.center) <= this.expansion;
        }

        public boolean isActive(long tick) {
            // Inclusive of both ends, so the boom counts as active for time+1 game ticks starting
            // at startTick.
            return tick - this.startTick <= this.time;
        }

        /**
         * The cube bounding the current sphere, used for broad queries; hasReach then tests the
         * true distance.
         */
        public AABB maxBox() {
            return new AABB(
                    this.center.x - this.expansion, this.center.y - this.expansion, this.center.z - this.expansion,
                    this.center.x + this.expansion, this.center.y + this.expansion, this.center.z + this.expansion
            );
        }
    }

    public static final class Track {

        public final LivingEntity target;
        /**
         * The block the track currently occupies. It changes on each successful step.
         */
        public BlockPos pos;

        public Track(LivingEntity target, BlockPos pos) {
            this.target = target;
            this.pos = pos;
        }

        public void tick(){

            BlockPos nextPos = pos;
            Direction direction = null;
            // When X differs, X is tried with a 50% chance. Otherwise Z is used if it differs. If
            // only X differs and the coin fails, direction stays null and the track does not move
            // this tick.
            if (target.getBlockX() != pos.getX() && Math.random() < 0.5)
                direction = target.getBlockX() > pos.getX() ? Direction.EAST : Direction.WEST;
            else if(target.getBlockZ() != pos.getZ())
                direction = target.getBlockZ() > pos.getZ() ? Direction.SOUTH : Direction.NORTH;

            if (direction != null){
                nextPos = nextPos.offset(direction.getNormal());
                // Over a non-solid block, it scans down up to 15 blocks and lands on top of the
                // first solid one. If none is found, it keeps the same height.
                if (!target.level().getBlockState(nextPos).isSolid()){
                    for (int i = -1; i > -16; i--) {
                        if (target.level().getBlockState(nextPos.atY(nextPos.getY() + i)).isSolid()) {
                            nextPos = nextPos.atY(nextPos.getY() + i + 1);
                            break;
                        }
                    }
                }else{
                    // Into a solid block, it scans up to 16 levels from the same height to the
                    // first non-solid one. If none is found, it stays at the original height.
                    for (int i = 0; i < 16; i++) {
                        if (!target.level().getBlockState(nextPos.atY(nextPos.getY() + i)).isSolid()) {
                            nextPos = nextPos.atY(nextPos.getY() + i);
                            break;
                        }
                    }
                }


                // Particles only on the client: three step out of the old block toward the move,
                // and three lead into the new block's center.
                if (target.level().isClientSide){
                    target.level().addParticle(WabParticles.FEARSOME_HORN.get(), pos.getX() + 0.5 + direction.getStepX() * 0.1, pos.getY() + 0.3, pos.getZ() + 0.5 + direction.getStepZ() * 0.1, 0, 0, 0);
                    target.level().addParticle(WabParticles.FEARSOME_HORN.get(), pos.getX() + 0.5 + direction.getStepX() * 0.3, pos.getY() + 0.3, pos.getZ() + 0.5 + direction.getStepZ() * 0.3, 0, 0, 0);
                    target.level().addParticle(WabParticles.FEARSOME_HORN.get(), pos.getX() + 0.5 + direction.getStepX() * 0.5, pos.getY() + 0.3, pos.getZ() + 0.5 + direction.getStepZ() * 0.5, 0, 0, 0);

                    target.level().addParticle(WabParticles.FEARSOME_HORN.get(), nextPos.getX() + 0.5 - direction.getStepX() * 0.1, nextPos.getY() + 0.3, nextPos.getZ() + 0.5 - direction.getStepZ() * 0.1, 0, 0, 0);
                    target.level().addParticle(WabParticles.FEARSOME_HORN.get(), nextPos.getX() + 0.5 - direction.getStepX() * 0.3, nextPos.getY() + 0.3, nextPos.getZ() + 0.5 - direction.getStepZ() * 0.3, 0, 0, 0);
                    target.level().addParticle(WabParticles.FEARSOME_HORN.get(), nextPos.getX() + 0.5, nextPos.getY() + 0.3, nextPos.getZ() + 0.5, 0, 0, 0);
                }

                // Updated after the particles, which need the old position.
                pos = nextPos;
            }

        }

        public Vec3 pos() {
            // The block center in X and Z, at the block's bottom Y.
            return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        }

        public boolean reached(){
            // Only X and Z are compared, so height differences still count as reached.
            return target.getBlockX() == pos.getX() && target.getBlockZ() == pos.getZ();
        }

    }

}
