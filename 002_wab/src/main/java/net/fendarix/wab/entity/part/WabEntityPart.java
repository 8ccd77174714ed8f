package net.fendarix.wab.entity.part;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.neoforged.neoforge.entity.PartEntity;

/**
 * A hitbox that follows its parent: width x height, placed distance blocks out along the parent's
 * body yaw turned by angle degrees (180 puts a tail behind), and relY blocks above its feet. Hits
 * on it count as hits on the parent.
 */
public class WabEntityPart<T extends LivingEntity> extends PartEntity<T> {
    private final float width;
    private final float height;
    private final float distance;
    private final float relY;
    private final float angle;

    public WabEntityPart(T parent, float width, float height, float distance, float relY) {
        this(parent, width, height, distance, relY, 0.0f);
    }

    public WabEntityPart(T parent, float width, float height, float distance, float relY, float angle) {
        super(parent);
        this.width = width;
        this.height = height;
        this.distance = distance;
        this.relY = relY;
        this.angle = angle;
        this.refreshDimensions();
    }

    /**
     * Called by the parent after its own step. The size is refreshed too, since subclasses may
     * change it with the parent's state.
     */
    public void update() {
        final float yaw = (this.getYaw() + this.angle) * Mth.DEG_TO_RAD;
        final T parent = this.getParent();
        this.setPos(parent.getX() - Mth.sin(yaw) * this.getDistance(), parent.getY() + this.getRelY(), parent.getZ() + Mth.cos(yaw) * this.getDistance());
        this.refreshDimensions();
    }

    protected float getYaw() {
        return this.getParent().yBodyRot;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public float getDistance() {
        return this.distance;
    }

    public float getRelY() {
        return this.relY;
    }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return EntityDimensions.scalable(this.getWidth(), this.getHeight());
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        return !this.isInvulnerableTo(source) && this.getParent().hurt(source, amount);
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean is(Entity entity) {
        return this == entity || this.getParent() == entity;
    }

    @Override
    public boolean shouldBeSaved() {
        return false;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
