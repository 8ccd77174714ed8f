/*
 * Boat and chest-boat entities whose wood variant is kept in a synced integer holding a Type
 * ordinal. defineSynchedData registers that value with GINKGO as the default, setVariant writes it
 * and getWabVariant reads it back through Type.byId. Saving writes the variant's serialized name
 * under "Type", and loading maps it back with Type.byName, so the stored form is the name, not the
 * ordinal. getDropItem picks the item to drop from the current variant.
 */
package net.fendarix.wab.entity;

import java.util.function.IntFunction;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;

import org.jetbrains.annotations.NotNull;

public class WabBoatEntity extends Boat {
    /**
     * Only the ordinal is synced, so the Type constant order decides what each synced number
     * means, while saved data uses the name.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.defineId(WabBoatEntity.class, EntityDataSerializers.INT);


    public WabBoatEntity(EntityType<? extends Boat> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The start coordinates are also copied into xo, yo and zo so they match the position set just
     * above.
     */
    public WabBoatEntity(Level pLevel, double pX, double pY, double pZ) {
        // The entity type is GINKGO_BOAT whatever the variant. The variant stays at its GINKGO
        // default until setVariant is called.
        this(WabEntities.GINKGO_BOAT.get(), pLevel);
        this.setPos(pX, pY, pZ);
        this.xo = pX;
        this.yo = pY;
        this.zo = pZ;
    }

    public @NotNull Item getDropItem() {
        // A switch expression over Type must cover every constant, so adding a Type without a case
        // here stops compilation.
        return switch (this.getWabVariant()) {
            case GINKGO -> WabItems.GINKGO_BOAT.get();
        };
    }

    public void setVariant(Type pVariant) {
        this.entityData.set(DATA_ID_TYPE, pVariant.ordinal());
    }

    public Type getWabVariant() {
        return Type.byId(this.entityData.get(DATA_ID_TYPE));
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The default must be defined here before setVariant or getWabVariant can touch
        // DATA_ID_TYPE.
        builder.define(DATA_ID_TYPE, Type.GINKGO.ordinal());
    }

    protected void addAdditionalSaveData(CompoundTag pCompound) {
        pCompound.putString("Type", this.getWabVariant().getSerializedName());
    }

    protected void readAdditionalSaveData(CompoundTag pCompound) {
        // Tag type 8 is an NBT string. If "Type" is missing or has another tag type, the default
        // GINKGO from defineSynchedData stays.
        if (pCompound.contains("Type", 8)) {
            this.setVariant(Type.byName(pCompound.getString("Type")));
        }

    }

    public enum Type implements StringRepresentable {
        /**
         * Each constant's name is its save key, so renaming one makes older saves fall back to
         * GINKGO in byName.
         */
        GINKGO("ginkgo", WabBlocks.GINKGO_PLANKS.get());

        public final String name;
        public final Block planks;

        public static final StringRepresentable.EnumCodec<Type> CODEC = StringRepresentable.fromEnum(Type::values);
        /**
         * With the ZERO strategy an id outside 0 to values().length - 1 maps to ordinal 0. For
         * example, 7 reads as GINKGO.
         */
        private static final IntFunction<Type> BY_ID = ByIdMap.continuous(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

        Type(String name, Block planks) {
            this.name = name;
            this.planks = planks;
        }

        public @NotNull String getSerializedName() {
            return this.name;
        }

        public String toString() {
            return this.name;
        }

        public static Type byId(int pType) {
            return BY_ID.apply(pType);
        }

        public static Type byName(String pName) {
            // Names matching no constant fall back to GINKGO. For example, "oak" loads as GINKGO.
            return CODEC.byName(pName, GINKGO);
        }

    }

    public static class Chest extends ChestBoat {
        /**
         * Chest extends ChestBoat rather than WabBoatEntity, so it defines its own accessor and
         * repeats the variant logic instead of inheriting it.
         */
        private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.defineId(Chest.class, EntityDataSerializers.INT);


        public Chest(EntityType<? extends ChestBoat> pEntityType, Level pLevel) {
            super(pEntityType, pLevel);
        }

        public Chest(Level pLevel, double pX, double pY, double pZ) {
            // As in the plain boat, the entity type is fixed to GINKGO_CHEST_BOAT and the start
            // coordinates also go into xo, yo and zo.
            this(WabEntities.GINKGO_CHEST_BOAT.get(), pLevel);
            this.setPos(pX, pY, pZ);
            this.xo = pX;
            this.yo = pY;
            this.zo = pZ;
        }

        public @NotNull Item getDropItem() {
            return switch (this.getWabVariant()) {
                case GINKGO -> WabItems.GINKGO_CHEST_BOAT.get();
            };
        }

        public void setVariant(Type pVariant) {
            this.entityData.set(DATA_ID_TYPE, pVariant.ordinal());
        }

        protected void defineSynchedData(SynchedEntityData.Builder builder) {
            super.defineSynchedData(builder);
            builder.define(DATA_ID_TYPE, Type.GINKGO.ordinal());
        }

        protected void addAdditionalSaveData(CompoundTag pCompound) {
            // super runs first so the ChestBoat fields are saved along with the variant.
            // readAdditionalSaveData below keeps the same order.
            super.addAdditionalSaveData(pCompound);
            pCompound.putString("Type", this.getWabVariant().getSerializedName());
        }

        protected void readAdditionalSaveData(CompoundTag pCompound) {
            super.readAdditionalSaveData(pCompound);
            if (pCompound.contains("Type", 8)) {
                this.setVariant(Type.byName(pCompound.getString("Type")));
            }

        }

        public Type getWabVariant() {
            return Type.byId(this.entityData.get(DATA_ID_TYPE));
        }
    }
}
