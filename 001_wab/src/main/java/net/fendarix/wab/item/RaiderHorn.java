/*
 * Implements a horn item that plays the sound of an instrument taken from a tag when used, puts
 * the item on cooldown, and then, off the client, runs a per-variant ability and sends a packet to
 * players in the level. The chosen instrument is kept as a string id in the stack's tag and read
 * back by getInstrument, which falls back to the first entry of the tag. The Fearsome variant
 * records Track trails that step block by block toward nearby entities. The Shrieking and Spectral
 * variants record Boom shells that expand with decaying speed. These records go into public static
 * lists shared by every instance; this code only appends to them and exposes tick, reach and
 * isActive methods for a caller to drive.
 */
package net.fendarix.wab.item;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Instrument;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabParticles;
import net.fendarix.wab.network.PacketHandler;
import net.fendarix.wab.network.client.RaiderHornPacket;
import net.fendarix.wab.utils.IcoSphere;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class RaiderHorn extends Item {

    /**
     * Tag used as the pool for random() and as the fallback source in getInstrument when the stack
     * stores no usable id.
     */
    public final TagKey<Instrument> instruments;
    /**
     * Applied to this item on every use, even when no instrument resolves and no sound plays.
     */
    public final int cooldown;


    public RaiderHorn(TagKey<Instrument> instruments, int cooldown, Properties properties) {
        super(properties);
        this.instruments = instruments;
        this.cooldown = cooldown;
    }

    public ItemStack create(Holder<Instrument> instrument) {
        ItemStack itemstack = new ItemStack(this);
        this.setInstrument(itemstack, instrument);
        return itemstack;
    }

    public ItemStack random(RandomSource random) {
        ItemStack itemstack = new ItemStack(this);
        // If the tag is not registered or is empty, the stack is returned without an instrument
        // entry, and getInstrument later falls back to the tag's first entry.
        Optional<Holder<Instrument>> optional = BuiltInRegistries.f_256896_.m_203431_(this.instruments).flatMap(tag -> tag.m_213653_(random));
        optional.ifPresent(instrument -> RaiderHorn.this.setInstrument(itemstack, instrument));
        return itemstack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltip, isAdvanced);
        // A line is added only when the holder has a resource key; the translation key is built
        // from "instrument" plus that key's location.
        Optional<ResourceKey<Instrument>> optional = this.getInstrument(stack).flatMap(Holder::m_203543_);
        if (optional.isPresent()) {
            MutableComponent mutablecomponent = Component.m_237115_(Util.m_137492_("instrument", optional.get().m_135782_()));
            tooltip.add(mutablecomponent.m_130940_(ChatFormatting.GRAY));
        }

    }

    // Interactions
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Use begins before the sound and cooldown, so the use length from the instrument also
        // drives the horn animation.
        player.m_6672_(hand);
        this.getInstrument(itemstack).ifPresent((instrumentHolder) -> RaiderHorn.play(level, player, instrumentHolder.m_203334_()));
        player.m_36335_().m_41524_(this, this.cooldown);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // Only the non-client side runs the ability and the broadcast (this branch casts to
        // ServerLevel), so the client branches of the subclass useAbility methods are not reached
        // from here.
        if (!level.f_46443_) {
            useAbility(player);
            PacketHandler.sendToAllPlayer(new RaiderHornPacket(player.m_19879_(), this), (ServerLevel) player.m_9236_());
        }

        return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * Base horns have no ability; each subclass overrides this.
     */
    public void useAbility(LivingEntity player) {

    }

    public int m_8105_(ItemStack stack) {
        Optional<? extends Holder<Instrument>> optional = this.getInstrument(stack);
        // The use length is read from the resolved instrument; with no instrument it is 0.
        return optional.map((instrument) -> instrument.m_203334_().f_220080_()).orElse(0);
    }

    public static final String TAG_INSTRUMENT = "instrument";

    public void setInstrument(ItemStack stack, Holder<Instrument> soundVariant) {
        // Throws IllegalStateException when the holder has no registry key, so only registered
        // instruments can be stored.
        stack.m_41700_(TAG_INSTRUMENT, StringTag.m_129297_(soundVariant.m_203543_().orElseThrow(() -> new IllegalStateException("Invalid instrument")).m_135782_().toString()));
    }

    public Optional<? extends Holder<Instrument>> getInstrument(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41783_();
        // Type id 8 is the NBT string type, so a non-string value under this key is ignored and
        // the tag fallback is used instead.
        if (compoundtag != null && compoundtag.m_128425_(TAG_INSTRUMENT, 8)) {
            ResourceLocation resourcelocation = ResourceLocation.m_135820_(compoundtag.m_128461_(TAG_INSTRUMENT));
            // A null from parsing a malformed id falls through to the fallback below.
            if (resourcelocation != null) {
                // A well-formed id that is not registered gives an empty Optional here, not the
                // tag fallback.
                return BuiltInRegistries.f_256896_.m_203636_(ResourceKey.m_135785_(Registries.f_257010_, resourcelocation));
            }
        }

        // The fallback is whichever entry the tag yields first; an empty tag gives an empty
        // Optional.
        Iterator<Holder<Instrument>> iterator = BuiltInRegistries.f_256896_.m_206058_(this.instruments).iterator();
        return iterator.hasNext() ? Optional.of(iterator.next()) : Optional.empty();
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }

    protected static void play(Level level, Player player, Instrument instrument) {
        SoundEvent soundevent = instrument.f_220079_().m_203334_();
        // The instrument's value divided by 16 becomes the volume, e.g. 64 gives 4.0; pitch stays
        // at 1.0.
        float f = instrument.f_220081_() / 16.0F;
        level.m_6269_(player, player, soundevent, SoundSource.RECORDS, f, 1.0F);
        level.m_214171_(GameEvent.f_223696_, player.m_20182_(), GameEvent.Context.m_223717_(player));
    }

    /*
        ########################################################
        ###                 Fearsome Horn Item               ###
        ########################################################
     */
    public static class Fearsome extends RaiderHorn {

        /**
         * Server-side trails, shared by all Fearsome horns; entries are only added here.
         */
        public static final ArrayList<Track> TRACKS = new ArrayList<>();

        public Fearsome(TagKey<Instrument> instruments, int cooldown, Properties properties) {
            super(instruments, cooldown, properties);
        }

        @Override
        public void useAbility(LivingEntity player) {
            // The ±20 box is a coarse query, and the distance test below trims it to a 20-block
            // sphere around the user while skipping the user itself. Each trail starts at the
            // user's block.
            for (LivingEntity entity : player.m_9236_().m_45976_(LivingEntity.class, new AABB(player.m_20185_() - 20, player.m_20186_() - 20, player.m_20189_() - 20, player.m_20185_() + 20, player.m_20186_() + 20, player.m_20189_() + 20))) {
                if (entity.m_20270_(player) <= 20 && entity != player) {
                    if (player.m_9236_().f_46443_) {
                        // Client-side trails are kept in a separate list so the two sides never
                        // share Track objects.
                        CLIENT_TRACKS.add(new Track(entity, player.m_20183_()));
                    } else {
                        TRACKS.add(new Track(entity, player.m_20183_()));
                    }

                }
            }
        }

        public static final ArrayList<Track> CLIENT_TRACKS = new ArrayList<>();

        public void trackReached(LivingEntity target) {
            // The effect duration is in ticks, so 100 gives five seconds of FEAR.
            target.m_7292_(new MobEffectInstance(WabEffects.FEAR.get(), 100));
        }

    }

    /*
        ########################################################
        ###                 Shrieking Horn Item                ###
        ########################################################
     */
    public static class Shrieking extends RaiderHorn {

        /**
         * SPEED is the first tick's growth, and FRACTION scales the speed after each tick.
         */
        public static final double FRACTION = 0.96, SPEED = 1.2;
        /**
         * TIME is how many ticks after its start a boom still counts as active.
         */
        public static final int TIME = 20;
        public static final ArrayList<Boom> BOOMS = new ArrayList<>();

        public Shrieking(TagKey<Instrument> instruments, int cooldown, Properties properties) {
            super(instruments, cooldown, properties);
        }

        @Override
        public void useAbility(LivingEntity player) {
            if (player.m_9236_().f_46443_) {
                // About 540 particles at PI/270 spacing form a flat ring moving outward at SPEED.
                // The next loop adds about 360 particles at three quarters of that speed, matching
                // the two server booms.
                for (double i = 0; i < Math.PI * 2; i += (Math.PI / 270)) {
                    player.m_9236_().m_7106_(WabParticles.SHRIEKING_HORN.get(), player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), Math.sin(i) * SPEED, 0, Math.cos(i) * SPEED);
                }
                for (double i = 0; i < Math.PI * 2; i += (Math.PI / 180)) {
                    player.m_9236_().m_7106_(WabParticles.SHRIEKING_HORN.get(), player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), Math.sin(i) * SPEED * 0.75d, 0, Math.cos(i) * SPEED * 0.75d);
                }
            } else {
                // With speed 1.2 and fraction 0.96 the radius after 20 ticks is
                // 1.2·(1−0.96^20)/0.04, about 16.7 blocks. The slower second shell reaches about
                // 12.6 blocks.
                BOOMS.add(new Boom(player, player.m_20182_().m_82520_(0, 1, 0), player.m_9236_().m_46467_(), FRACTION, TIME, SPEED));
                BOOMS.add(new Boom(player, player.m_20182_().m_82520_(0, 1, 0), player.m_9236_().m_46467_(), FRACTION, TIME, SPEED * 0.75));
            }

        }

        public void boomReach(LivingEntity target, Boom boom) {
            // The reached set makes each boom hurt a given entity at most once, even if reach is
            // tested on every tick.
            if (target.m_6084_() && !boom.reached.contains(target)) {
                // Deals 6 damage, credited to the owner, with a player-specific source when the
                // owner is a Player.
                target.m_6469_(boom.owner instanceof Player player ? player.m_269291_().m_269075_(player) : boom.owner.m_269291_().m_269333_(boom.owner), 6);
                // The direction runs from the target toward the center on the horizontal plane
                // only, and is normalised so the 0.5 knockback strength does not grow with
                // distance.
                Vec2 direction = new Vec2((float) (boom.center.f_82479_ - target.m_20185_()), (float) (boom.center.f_82481_ - target.m_20189_()));
                direction = direction.m_165902_();
                target.m_147240_(0.5, direction.f_82470_, direction.f_82471_);
                boom.reached.add(target);
            }
        }

    }

    /*
        ########################################################
        ###                 Spectral Horn Item                 ###
        ########################################################
     */
    public static class Spectral extends RaiderHorn {

        /**
         * The radius tends toward 3/0.15 = 20 blocks; after 35 ticks 0.85^35 is about 0.003, so
         * the shell is at about 19.9 blocks.
         */
        public static final double FRACTION = 0.85, SPEED = 3;
        public static final int TIME = 35;
        public static final ArrayList<Boom> BOOMS = new ArrayList<>();

        public Spectral(TagKey<Instrument> instruments, int cooldown, Properties properties) {
            super(instruments, cooldown, properties);
        }

        @Override
        public void useAbility(LivingEntity player) {
            if (player.m_9236_().f_46443_) {
                // Each vector from IcoSphere.generate(5) is scaled by SPEED, giving one particle
                // per vector, launched from one block above the feet.
                for (Vec3 vec : IcoSphere.generate(5)) {
                    player.m_9236_().m_7106_(WabParticles.SPECTRAL_HORN.get(), player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), vec.f_82479_ * SPEED, vec.f_82480_ * SPEED, vec.f_82481_ * SPEED);
                }
            } else {
                BOOMS.add(new Boom(player, player.m_20182_().m_82520_(0, 1, 0), player.m_9236_().m_46467_(), FRACTION, TIME, SPEED));
            }
        }

        public void boomReach(LivingEntity target) {
            // Only living entities whose type is in the SPECTRAL_TARGET tag are killed; there is
            // no reached set, and once killed a target fails the alive check.
            if (target.m_6095_().m_204039_(WabTags.Entities.SPECTRAL_TARGET) && target.m_6084_()) {
                target.m_6074_();
            }
        }

    }

    /*
        ########################################################
        ###                      Inner Class                   ###
        ########################################################
     */
    public static final class Track {

        public final LivingEntity target;
        /**
         * Head of the trail; it starts at the horn user's block and moves one block per tick until
         * it shares the target's x and z.
         */
        public BlockPos pos;

        public Track(LivingEntity target, BlockPos pos) {
            this.target = target;
            this.pos = pos;
        }

        public void tick() {

            BlockPos nextPos = this.pos;
            Direction direction = null;

            // When x differs, a coin flip picks an x step; otherwise a z step is taken if z
            // differs. If x differs, the flip fails and z already matches, no step is made this
            // tick, e.g. target x 5, head x 2, equal z.
            if (target.m_146903_() != this.pos.m_123341_() && Math.random() < 0.5) {
                direction = target.m_146903_() > this.pos.m_123341_() ? Direction.EAST : Direction.WEST;
            } else if (target.m_146907_() != this.pos.m_123343_()) {
                direction = target.m_146907_() > this.pos.m_123343_() ? Direction.SOUTH : Direction.NORTH;
            }

            if (direction != null) {
                nextPos = nextPos.m_121955_(direction.m_122436_());
                // When the test fails for the next block's state, it scans down 1 to 15 blocks for
                // the first state that passes and stands on the block above it; if none passes,
                // the height stays the same.
                if (!target.m_9236_().m_8055_(nextPos).m_280296_()) {
                    for (int i = -1; i > -16; i--) {
                        if (target.m_9236_().m_8055_(nextPos.m_175288_(this.pos.m_123342_() + i)).m_280296_()) {
                            nextPos = nextPos.m_175288_(this.pos.m_123342_() + i + 1);
                            break;
                        }
                    }
                } else {
                    // Otherwise it scans up from the current height for the first state that fails
                    // the test, so the trail climbs up to 15 blocks. With no such state, the
                    // height is unchanged.
                    for (int i = 0; i < 16; i++) {
                        if (!target.m_9236_().m_8055_(nextPos.m_175288_(this.pos.m_123342_() + i)).m_280296_()) {
                            nextPos = nextPos.m_175288_(this.pos.m_123342_() + i);
                            break;
                        }
                    }
                }

                // Client only: three particles step out of the current block toward the move, and
                // three step into the next block, ending at its center, 0.3 above the block's
                // base.
                if (target.m_9236_().f_46443_) {
                    target.m_9236_().m_7106_(WabParticles.FEARSOME_HORN.get(), this.pos.m_123341_() + 0.5 + direction.m_122429_() * 0.1, this.pos.m_123342_() + 0.3, this.pos.m_123343_() + 0.5 + direction.m_122431_() * 0.1, 0, 0, 0);
                    target.m_9236_().m_7106_(WabParticles.FEARSOME_HORN.get(), this.pos.m_123341_() + 0.5 + direction.m_122429_() * 0.3, this.pos.m_123342_() + 0.3, this.pos.m_123343_() + 0.5 + direction.m_122431_() * 0.3, 0, 0, 0);
                    target.m_9236_().m_7106_(WabParticles.FEARSOME_HORN.get(), this.pos.m_123341_() + 0.5 + direction.m_122429_() * 0.5, this.pos.m_123342_() + 0.3, this.pos.m_123343_() + 0.5 + direction.m_122431_() * 0.5, 0, 0, 0);

                    target.m_9236_().m_7106_(WabParticles.FEARSOME_HORN.get(), nextPos.m_123341_() + 0.5 - direction.m_122429_() * 0.1, nextPos.m_123342_() + 0.3, nextPos.m_123343_() + 0.5 - direction.m_122431_() * 0.1, 0, 0, 0);
                    target.m_9236_().m_7106_(WabParticles.FEARSOME_HORN.get(), nextPos.m_123341_() + 0.5 - direction.m_122429_() * 0.3, nextPos.m_123342_() + 0.3, nextPos.m_123343_() + 0.5 - direction.m_122431_() * 0.3, 0, 0, 0);
                    target.m_9236_().m_7106_(WabParticles.FEARSOME_HORN.get(), nextPos.m_123341_() + 0.5, nextPos.m_123342_() + 0.3, nextPos.m_123343_() + 0.5, 0, 0, 0);
                }

                // The head advances only when a direction was chosen; otherwise pos stays put.
                this.pos = nextPos;
            }

        }

        public Vec3 pos() {
            // Centered on the block in x and z but at the block's base in y.
            return new Vec3(this.pos.m_123341_() + 0.5, this.pos.m_123342_(), this.pos.m_123343_() + 0.5);
        }

        public boolean reached() {
            // Only x and z are compared, so a target directly above or below the head counts as
            // reached.
            return target.m_146903_() == this.pos.m_123341_() && target.m_146907_() == this.pos.m_123343_();
        }

    }

    public static final class Boom {

        public final LivingEntity owner;
        public final Vec3 center;
        public final long startTick;
        public final double fraction;
        public final int time;
        /**
         * Expansion starts at 0 and is the current radius; speed shrinks each tick.
         */
        public double speed, expansion;
        /**
         * Entities already hit by this boom, checked by Shrieking's boomReach.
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
            // Growth is added before decay, so the first tick grows by the full starting speed,
            // e.g. 1.2 then 1.152 for Shrieking.
            this.expansion += this.speed;
            this.speed *= this.fraction;
        }

        public boolean hasReach(Vec3 pos) {
            // At expansion 0 only a point exactly at the center is in reach.
            return pos.m_82554_(center) <= expansion;
        }

        public boolean isActive(long tick) {
            // The end is inclusive: a start of 100 with time 20 stays active through tick 120.
            return tick - startTick <= time;
        }

        public AABB maxBox() {
            // The cube that bounds the current sphere, for a coarse entity query before the exact
            // hasReach distance test.
            return new AABB(center.f_82479_ - expansion, center.f_82480_ - expansion, center.f_82481_ - expansion, center.f_82479_ + expansion, center.f_82480_ + expansion, center.f_82481_ + expansion);
        }

    }

}
