/*
 * Generates the blockstate files and block model files for the mod's blocks during data
 * generation, using NeoForge's BlockStateProvider. registerStatesAndModels works through each
 * group of blocks. For each block it either points the states at models that already exist or
 * builds new cube, cross, carpet or custom-element models on the spot. Helper overloads that take
 * a DeferredBlock derive model and texture names from the block's registry path, and most
 * locations go through resource, which places them under block/. Blocks with several stages or
 * parts (crops, eggs, suspicious blocks, the two-block plant) are mapped through variant builders,
 * with one partial state per property value.
 */
package net.fendarix.wab.init.gen.assets;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.block.BeastEggBlock;
import net.fendarix.wab.block.BellflowerCrop;
import net.fendarix.wab.block.EquisetumCrop;
import net.fendarix.wab.block.GinkgoCrop;
import net.fendarix.wab.block.RafflesiaCrop;
import net.fendarix.wab.block.SundewCrop;
import net.fendarix.wab.init.world.WabBlocks;

/**
 * Subclassing BlockStateProvider lets the data generator call registerStatesAndModels and then
 * write out both the blockstates and the models collected along the way.
 */
public class WabBlockStateGenerator extends BlockStateProvider {

    public WabBlockStateGenerator(PackOutput output, ExistingFileHelper exFileHelper) {
        // Every blockstate and generated model is written under the wan_ancient_beasts namespace;
        // the file helper is what getExistingFile consults when a state points at a model that is
        // not generated here.
        super(output, "wan_ancient_beasts", exFileHelper);
    }

    /**
     * Each call below registers one block's states together with the models those states use; the
     * groups are independent, so their order does not change the output.
     */
    @Override
    protected void registerStatesAndModels() {
        // Each egg gets three generated models, one per hatch stage, each sized to that egg's own
        // shape.
        this.beastEgg(WabBlocks.EATER_EGG);
        this.beastEgg(WabBlocks.WALKER_EGG);
        this.beastEgg(WabBlocks.CRUSHER_EGG);
        this.beastEgg(WabBlocks.GLIDER_EGG);
        this.beastEgg(WabBlocks.SOARER_EGG);
        this.beastEgg(WabBlocks.SURFER_EGG);
        this.beastEgg(WabBlocks.CHARGER_EGG);
        this.beastEgg(WabBlocks.RAIDER_EGG);
        this.beastEgg(WabBlocks.SNATCHER_EGG);

        // Quick sand states point at existing models rather than generating one, so those model
        // files must already be present for getExistingFile to resolve them.
        this.simpleBlock(WabBlocks.QUICK_SAND.get(), models().getExistingFile(this.resource("quick_sand")));
        this.simpleBlock(WabBlocks.QUICK_RED_SAND.get(), models().getExistingFile(this.resource("quick_red_sand")));
        // These use the DeferredBlock overload below, which names the cube model after the block's
        // registry path and textures all six faces with the given location.
        this.simpleBlock(WabBlocks.FROZEN_STRAW_BLOCK, this.resource("frozen_straw"));
        this.simpleBlock(WabBlocks.STRAW_BLOCK, this.resource("straw"));
        this.stairsBlock(WabBlocks.STRAW_STAIRS.get(), this.resource("straw"));
        // The second argument is the model used for the double-slab state, here block/straw_block,
        // while the half slabs are built from the straw texture.
        this.slabBlock(WabBlocks.STRAW_SLAB.get(), this.resource("straw_block"), this.resource("straw"));
        // Suspicious blocks get four generated cube models, one for each DUSTED value.
        this.suspiciousBlock(WabBlocks.SUSPICIOUS_RED_SAND);
        this.suspiciousBlock(WabBlocks.SUSPICIOUS_ICE);

        // The placed flower uses a model that already exists at its registry location, while its
        // crop builds cross models for ages 0 and 1 and switches to an existing model for age 2.
        this.singleModel(WabBlocks.RAFFLESIA);
        this.getVariantBuilder(WabBlocks.RAFFLESIA_CROP.get())
                .partialState().with(RafflesiaCrop.AGE, 0)
                .addModels(new ConfiguredModel(this.models().cross("rafflesia_crop_stage_0", this.resource("rafflesia_crop_stage_0"))))
                .partialState().with(RafflesiaCrop.AGE, 1)
                .addModels(new ConfiguredModel(this.models().cross("rafflesia_crop_stage_1", this.resource("rafflesia_crop_stage_1"))))
                .partialState().with(RafflesiaCrop.AGE, 2)
                .addModels(new ConfiguredModel(this.models().getExistingFile(this.resource("rafflesia_crop_stage_2"))));

        // The sundew crop maps only ages 0 and 1, each to a generated cross model named after its
        // stage and textured with a file of the same name.
        this.simpleBlock(WabBlocks.SUNDEW.get(), this.models().cross("sundew", this.resource("sundew")));
        this.getVariantBuilder(WabBlocks.SUNDEW_CROP.get())
                .partialState().with(SundewCrop.AGE, 0)
                .addModels(new ConfiguredModel(this.models().cross("sundew_crop_stage_0", this.resource("sundew_crop_stage_0"))))
                .partialState().with(SundewCrop.AGE, 1)
                .addModels(new ConfiguredModel(this.models().cross("sundew_crop_stage_1", this.resource("sundew_crop_stage_1"))));

        this.simpleBlock(WabBlocks.BELLFLOWER.get(), this.models().cross("bellflower", this.resource("bellflower")));
        // Unlike the rafflesia crop, all three bellflower stages are generated cross models.
        this.getVariantBuilder(WabBlocks.BELLFLOWER_CROP.get())
                .partialState().with(BellflowerCrop.AGE, 0)
                .addModels(new ConfiguredModel(this.models().cross("bellflower_crop_stage_0", this.resource("bellflower_crop_stage_0"))))
                .partialState().with(BellflowerCrop.AGE, 1)
                .addModels(new ConfiguredModel(this.models().cross("bellflower_crop_stage_1", this.resource("bellflower_crop_stage_1"))))
                .partialState().with(BellflowerCrop.AGE, 2)
                .addModels(new ConfiguredModel(this.models().cross("bellflower_crop_stage_2", this.resource("bellflower_crop_stage_2"))));

        // The two-block plant picks its model from HALF: the lower block shows the stem model and
        // the upper block shows the top model, and both are existing files.
        this.getVariantBuilder(WabBlocks.EQUISETUM.get())
                .partialState().with(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER)
                .addModels(new ConfiguredModel(this.models().getExistingFile(this.resource("equisetum_stem"))))
                .partialState().with(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER)
                .addModels(new ConfiguredModel(this.models().getExistingFile(this.resource("equisetum_top"))));
        // Only age 0 of the equisetum crop is generated as a cross; ages 1 and 2 point at existing
        // models.
        this.getVariantBuilder(WabBlocks.EQUISETUM_CROP.get())
                .partialState().with(EquisetumCrop.AGE, 0)
                .addModels(new ConfiguredModel(this.models().cross("equisetum_crop_stage_0", this.resource("equisetum_crop_stage_0"))))
                .partialState().with(EquisetumCrop.AGE, 1)
                .addModels(new ConfiguredModel(this.models().getExistingFile(this.resource("equisetum_crop_stage_1"))))
                .partialState().with(EquisetumCrop.AGE, 2)
                .addModels(new ConfiguredModel(this.models().getExistingFile(this.resource("equisetum_crop_stage_2"))));

        // With no texture given, the sapling's cross model is textured with block/ plus its own
        // registry path, so the texture file must share that name.
        this.crossBlock(WabBlocks.AMBER_GINKGO_SAPLING);
        this.crossBlock(WabBlocks.VERDANT_GINKGO_SAPLING);
        // No models are passed, so cropBlock generates a cross model for every stage its loop
        // visits; both ginkgo crops use GinkgoCrop.AGE as the property to vary.
        this.cropBlock(WabBlocks.AMBER_GINKGO_CROP, GinkgoCrop.AGE);
        this.cropBlock(WabBlocks.VERDANT_GINKGO_CROP, GinkgoCrop.AGE);

        // The carpet and the full moss block share the olden_moss texture; the carpet is built on
        // the thin carpet template.
        this.simpleBlock(WabBlocks.OLDEN_MOSS_CARPET.get(), this.models().carpet("olden_moss_carpet", this.resource("olden_moss")));
        this.simpleBlock(WabBlocks.OLDEN_MOSS, this.resource("olden_moss"));

        // The one-argument simpleBlock derives both the cube model and its texture from the block
        // itself.
        this.simpleBlock(WabBlocks.AMBER_GINKGO_LEAVES.get());
        this.simpleBlock(WabBlocks.VERDANT_GINKGO_LEAVES.get());
        // logBlock rotates the model by axis, using a side texture and an end texture derived from
        // the block; the wood blocks below pass the log side texture for both side and end, so
        // bark shows on all six faces.
        this.logBlock(WabBlocks.GINKGO_LOG.get());
        this.logBlock(WabBlocks.STRIPPED_GINKGO_LOG.get());
        this.axisBlock(WabBlocks.GINKGO_WOOD.get(), this.resource("ginkgo_log"), this.resource("ginkgo_log"));
        this.axisBlock(WabBlocks.STRIPPED_GINKGO_WOOD.get(),
                this.resource("stripped_ginkgo_log"), this.resource("stripped_ginkgo_log"));
        this.simpleBlock(WabBlocks.GINKGO_PLANKS.get());
        this.stairsBlock(WabBlocks.GINKGO_STAIRS.get(), this.resource("ginkgo_planks"));
        this.slabBlock(WabBlocks.GINKGO_SLAB.get(), this.resource("ginkgo_planks"), this.resource("ginkgo_planks"));
        this.fenceBlock(WabBlocks.GINKGO_FENCE.get(), this.resource("ginkgo_planks"));
        this.fenceGateBlock(WabBlocks.GINKGO_FENCE_GATE.get(), this.resource("ginkgo_planks"));
        // The door models are assembled from separate bottom and top textures, one for each half
        // of the door.
        this.doorBlock(WabBlocks.GINKGO_DOOR.get(),
                this.resource("ginkgo_door_bottom"), this.resource("ginkgo_door_top"));
        // Passing true selects the orientable trapdoor templates, so the model rotates with the
        // trapdoor's facing.
        this.trapdoorBlock(WabBlocks.GINKGO_TRAPDOOR.get(), this.resource("ginkgo_trapdoor"), true);
        this.pressurePlateBlock(WabBlocks.GINKGO_PRESSURE_PLATE.get(), this.resource("ginkgo_planks"));
        this.buttonBlock(WabBlocks.GINKGO_BUTTON.get(), this.resource("ginkgo_planks"));
        // The standing and wall signs share one sign model, which carries only the planks texture
        // as its particle; the hanging pair goes through the DeferredBlock overload below, which
        // does the same.
        this.signBlock(WabBlocks.GINKGO_SIGN.get(), WabBlocks.GINKGO_WALL_SIGN.get(), this.resource("ginkgo_planks"));
        this.hangingSignBlock(WabBlocks.GINKGO_HANGING_SIGN, WabBlocks.GINKGO_WALL_HANGING_SIGN,
                this.resource("ginkgo_planks"));

        // The petrified logs and wood follow the same pattern as the ginkgo set: logs rotate by
        // axis, and the wood shows the log side texture on every face.
        this.logBlock(WabBlocks.PETRIFIED_LOG.get());
        this.logBlock(WabBlocks.STRIPPED_PETRIFIED_LOG.get());
        this.axisBlock(WabBlocks.PETRIFIED_WOOD.get(),
                this.resource("petrified_log"), this.resource("petrified_log"));
        this.axisBlock(WabBlocks.STRIPPED_PETRIFIED_WOOD.get(),
                this.resource("stripped_petrified_log"), this.resource("stripped_petrified_log"));

        // Each skull uses a model that already exists at the block's registry location.
        this.singleModel(WabBlocks.SNIFFER_SKULL);
        this.singleModel(WabBlocks.EATER_SKULL);
        this.singleModel(WabBlocks.WALKER_SKULL);
        this.singleModel(WabBlocks.CRUSHER_SKULL);
        this.singleModel(WabBlocks.GLIDER_SKULL);
        this.singleModel(WabBlocks.SOARER_SKULL);
        this.singleModel(WabBlocks.SURFER_SKULL);
        this.singleModel(WabBlocks.CHARGER_SKULL);
        this.singleModel(WabBlocks.RAIDER_SKULL);
        this.singleModel(WabBlocks.SNATCHER_SKULL);

        // cube takes its textures in the order down, up, north, south, east, west, so side_1
        // covers north and south, side_3 covers east and side_2 covers west; the particle texture
        // is set explicitly to side_1.
        this.simpleBlock(WabBlocks.PALEO_TABLE.get(),
                this.models().cube("paleo_table",
                        this.resource("paleo_table_bottom"), this.resource("paleo_table_top"),
                        this.resource("paleo_table_side_1"), this.resource("paleo_table_side_1"),
                        this.resource("paleo_table_side_3"), this.resource("paleo_table_side_2")
                ).texture("particle", this.resource("paleo_table_side_1")));
    }

    /**
     * The model is named after the registry path; for example, a block registered as straw_block
     * gets a cubeAll model called straw_block, textured on every face with the location passed in.
     */
    public void simpleBlock(DeferredBlock<?> block, ResourceLocation texture) {
        this.simpleBlock(block.get(), this.models().cubeAll(block.getKey().location().getPath(), texture));
    }

    /**
     * Looks the model up at the block's full registry location, so a model with the block's own
     * name must already exist.
     */
    public void singleModel(DeferredBlock<?> block) {
        this.singleModel(block, block.getKey().location());
    }

    /**
     * Every state of the block gets this one model; no property is considered.
     */
    public void singleModel(DeferredBlock<?> block, ResourceLocation model) {
        this.simpleBlock(block.get(), this.models().getExistingFile(model));
    }

    /**
     * The texture defaults to block/ plus the block's registry path.
     */
    public void crossBlock(DeferredBlock<?> block) {
        this.crossBlock(block, this.resource(block.getKey().location().getPath()));
    }

    /**
     * Builds a cross model, two crossed planes, named after the registry path.
     */
    public void crossBlock(DeferredBlock<?> block, ResourceLocation texture) {
        this.simpleBlock(block.get(), this.models().cross(block.getKey().location().getPath(), texture));
    }


    /**
     * Maps each age from 0 up to, but not including, getMaxAge() onto a model. Generated stages
     * are named <path>_stage_<i> and use a texture of the same name. With ages = 3 and two models:
     * i = 0 gives index -1, so a cross is generated; i = 1 uses models[0]; and i = 2 uses
     * models[1]. If more models are passed than ages, the leading ones are skipped: ages = 2 with
     * three models uses models[1] and models[2].
     */
    public void cropBlock(DeferredBlock<? extends CropBlock> block, IntegerProperty property, ResourceLocation ... models) {
        VariantBlockStateBuilder builder = this.getVariantBuilder(block.get());
        String stageName = block.getKey().location().getPath()+"_stage_";
        int ages = block.get().getMaxAge();

        // The given models cover the last stages; earlier stages get generated cross models.
        for (int i = 0; i < ages; i++) {
            // Offsetting by models.length - ages aligns the last model passed with the last age
            // the loop visits.
            int modelIndex = models.length - ages + i;
            if (modelIndex < 0)
                builder.partialState().with(property, i)
                        .addModels(new ConfiguredModel(this.models()
                                .cross(stageName+i, this.resource(stageName+i))));
            else
                builder.partialState().with(property, i)
                        .addModels(new ConfiguredModel(this.models()
                                .getExistingFile(models[modelIndex])));
        }
    }

    /**
     * Hatch values 0, 1 and 2 each map to one model, in argument order; this method gives no other
     * HATCH value a variant.
     */
    public void beastEgg(DeferredBlock<? extends BeastEggBlock<?>> block, ModelFile hatch0, ModelFile hatch1, ModelFile hatch2) {
        this.getVariantBuilder(block.get())
                .partialState().with(BeastEggBlock.HATCH, 0)
                .addModels(new ConfiguredModel(hatch0))
                .partialState().with(BeastEggBlock.HATCH, 1)
                .addModels(new ConfiguredModel(hatch1))
                .partialState().with(BeastEggBlock.HATCH, 2)
                .addModels(new ConfiguredModel(hatch2));
    }

    /**
     * Builds three models that differ only in their crack suffix (_not_cracked, _slightly_cracked,
     * _very_cracked). Each inherits from block/beast_egg and they are passed in that order as
     * hatch stages 0, 1 and 2. Each model has one box element spanning the block's shape bounds,
     * which are in block units and are scaled by 16 into model pixels.
     */
    public void beastEgg(DeferredBlock<? extends BeastEggBlock<?>> block) {
        String name = block.getKey().location().getPath();
        // Only the outer bounding box of the shape is used, so a shape made of several boxes still
        // yields a single cuboid.
        AABB bound = block.get().shape.bounds();
        this.beastEgg(block,

                this.models()
                        .withExistingParent(name + "_not_cracked", this.resource("beast_egg"))
                        .texture("north", this.resource(name + "_not_cracked_north"))
                        .texture("east", this.resource(name + "_not_cracked_east"))
                        .texture("west", this.resource(name + "_not_cracked_west"))
                        .texture("south", this.resource(name + "_not_cracked_south"))
                        .texture("up", this.resource(name + "_not_cracked_top"))
                        .texture("down", this.resource(name + "_not_cracked_bottom"))
                        .element()
                        .from((float) bound.minX * 16, (float) bound.minY * 16, (float) bound.minZ * 16)
                        .to((float) bound.maxX * 16, (float) bound.maxY * 16, (float) bound.maxZ * 16)
                        .allFaces((direction, faceBuilder) -> {
                            // Top and bottom faces take the upper-left area of their texture, x by
                            // z pixels; side faces take a strip anchored at the bottom edge, as
                            // tall as the egg and as wide as the face. For example, bounds of 0.25
                            // to 0.75 horizontally and 0 to 0.5 vertically give an element from
                            // (4,0,4) to (12,8,12); the up face then uses UV 0,0 to 8,8, and each
                            // side uses 0,8 to 8,16, the lower half of its texture.
                            if (direction.getAxis() == Direction.Axis.Y)
                                faceBuilder.uvs(0, 0, (float) bound.getXsize() * 16, (float) bound.getZsize() * 16);
                            else if (direction.getAxis() == Direction.Axis.X)
                                faceBuilder.uvs(0, (float) (16 - bound.getYsize() * 16), (float) bound.getZsize() * 16, 16);
                            else faceBuilder.uvs(0, (float) (16 - bound.getYsize() * 16), (float) bound.getXsize() * 16, 16);
                            // The "#" reference points at the texture variables set above;
                            // Direction names up and down match the variable keys, even though the
                            // texture files end in _top and _bottom.
                            faceBuilder.texture("#"+direction.getName());
                        })
                        .end(),

                this.models()
                        .withExistingParent(name + "_slightly_cracked", this.resource("beast_egg"))
                        .texture("north", this.resource(name + "_slightly_cracked_north"))
                        .texture("east", this.resource(name + "_slightly_cracked_east"))
                        .texture("west", this.resource(name + "_slightly_cracked_west"))
                        .texture("south", this.resource(name + "_slightly_cracked_south"))
                        .texture("up", this.resource(name + "_slightly_cracked_top"))
                        .texture("down", this.resource(name + "_slightly_cracked_bottom"))
                        .element()
                        .from((float) bound.minX * 16, (float) bound.minY * 16, (float) bound.minZ * 16)
                        .to((float) bound.maxX * 16, (float) bound.maxY * 16, (float) bound.maxZ * 16)
                        .allFaces((direction, faceBuilder) -> {
                            // Same UV rules as the first model, so all three stages sample the
                            // same area of their textures and line up when the egg changes stage.
                            if (direction.getAxis() == Direction.Axis.Y)
                                faceBuilder.uvs(0, 0, (float) bound.getXsize() * 16, (float) bound.getZsize() * 16);
                            else if (direction.getAxis() == Direction.Axis.X)
                                faceBuilder.uvs(0, (float) (16 - bound.getYsize() * 16), (float) bound.getZsize() * 16, 16);
                            else faceBuilder.uvs(0, (float) (16 - bound.getYsize() * 16), (float) bound.getXsize() * 16, 16);
                            faceBuilder.texture("#"+direction.getName());
                        })
                        .end(),

                this.models()
                        .withExistingParent(name + "_very_cracked", this.resource("beast_egg"))
                        .texture("north", this.resource(name + "_very_cracked_north"))
                        .texture("east", this.resource(name + "_very_cracked_east"))
                        .texture("west", this.resource(name + "_very_cracked_west"))
                        .texture("south", this.resource(name + "_very_cracked_south"))
                        .texture("up", this.resource(name + "_very_cracked_top"))
                        .texture("down", this.resource(name + "_very_cracked_bottom"))
                        .element()
                        .from((float) bound.minX * 16, (float) bound.minY * 16, (float) bound.minZ * 16)
                        .to((float) bound.maxX * 16, (float) bound.maxY * 16, (float) bound.maxZ * 16)
                        .allFaces((direction, faceBuilder) -> {
                            if (direction.getAxis() == Direction.Axis.Y)
                                faceBuilder.uvs(0, 0, (float) bound.getXsize() * 16, (float) bound.getZsize() * 16);
                            else if (direction.getAxis() == Direction.Axis.X)
                                faceBuilder.uvs(0, (float) (16 - bound.getYsize() * 16), (float) bound.getZsize() * 16, 16);
                            else faceBuilder.uvs(0, (float) (16 - bound.getYsize() * 16), (float) bound.getXsize() * 16, 16);
                            // Each face again resolves to the per-direction texture variable of
                            // this stage's model.
                            faceBuilder.texture("#"+direction.getName());
                        })
                        .end()
        );
    }

    /**
     * Generates four cubeAll models named <path>_0 to <path>_3, each textured with the file of the
     * same name, and hands them to the overload in dusting order.
     */
    public void suspiciousBlock(DeferredBlock<?> block) {
        String name = block.getKey().location().getPath();
        this.suspiciousBlock(block,
                this.models().cubeAll(name+"_0", this.resource(name+"_0")),
                this.models().cubeAll(name+"_1", this.resource(name+"_1")),
                this.models().cubeAll(name+"_2", this.resource(name+"_2")),
                this.models().cubeAll(name+"_3", this.resource(name+"_3"))
        );
    }
    
    /**
     * DUSTED is the vanilla brushing-progress property with values 0 to 3; each value gets the
     * model passed in the matching position.
     */
    public void suspiciousBlock(DeferredBlock<?> block, ModelFile dusted0, ModelFile dusted1, ModelFile dusted2, ModelFile dusted3) {
        this.getVariantBuilder(block.get())
                .partialState().with(BlockStateProperties.DUSTED, 0)
                .addModels(new ConfiguredModel(dusted0))
                .partialState().with(BlockStateProperties.DUSTED, 1)
                .addModels(new ConfiguredModel(dusted1))
                .partialState().with(BlockStateProperties.DUSTED, 2)
                .addModels(new ConfiguredModel(dusted2))
                .partialState().with(BlockStateProperties.DUSTED, 3)
                .addModels(new ConfiguredModel(dusted3));
    }

    /**
     * The sign model is named after the hanging sign's registry path and, through the overload, is
     * shared by the wall variant.
     */
    public void hangingSignBlock(DeferredBlock<?> signBlock, DeferredBlock<?> wallSignBlock, ResourceLocation texture) {
        ModelFile sign = this.models().sign(signBlock.getKey().location().getPath(), texture);
        this.hangingSignBlock(signBlock, wallSignBlock, sign);
    }

    /**
     * Both blocks get one model for every state, so no facing or rotation is applied here.
     */
    public void hangingSignBlock(DeferredBlock<?> signBlock, DeferredBlock<?> wallSignBlock, ModelFile sign) {
        this.simpleBlock(signBlock.get(), sign);
        this.simpleBlock(wallSignBlock.get(), sign);
    }

    /**
     * Prefixes block/ before building the location with WanAncientBeasts.resource, so the textures
     * and models referenced through this method live in the block folder.
     */
    private ResourceLocation resource(String name) {
        return WanAncientBeasts.resource("block/"+name);
    }
}
