/*
 * Groups the four sign block forms: standing, wall, ceiling-hanging and wall-hanging. Each
 * overrides newBlockEntity so that the mod's sign entity is created instead of the parent's.
 * Standing and wall signs create WabSignEntity, and both hanging forms create
 * WabSignEntity.Hanging. Apart from that override, each class only passes its wood type and
 * properties to the parent constructor.
 */
package net.fendarix.wab.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.fendarix.wab.block.entity.WabSignEntity;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class WabSignBlock {

    public static class Standing extends StandingSignBlock {

        public Standing(WoodType type, Properties properties) {
            super(type, properties);
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new WabSignEntity(pos, state);
        }
    }

    public static class Wall extends WallSignBlock {

        public Wall(WoodType type, Properties properties) {
            super(type, properties);
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            // A wall sign uses the same entity class as the standing one.
            return new WabSignEntity(pos, state);
        }
    }

    public static class Hanging extends CeilingHangingSignBlock {
        public Hanging(WoodType type, Properties properties) {
            super(type, properties);
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            // Ceiling hanging signs create the Hanging entity subclass rather than the plain sign
            // entity.
            return new WabSignEntity.Hanging(pos, state);
        }
    }

    public static class HangingWall extends WallHangingSignBlock {
        public HangingWall(WoodType type, Properties properties) {
            super(type, properties);
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            // The wall-mounted hanging form shares the Hanging entity with the ceiling form.
            return new WabSignEntity.Hanging(pos, state);
        }
    }

}
