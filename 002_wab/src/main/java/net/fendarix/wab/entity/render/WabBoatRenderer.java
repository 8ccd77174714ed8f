/*
 * Client-only boat renderer for this mod's wood types. When the renderer is built, it bakes one
 * model and resolves one texture for every WabBoatEntity.Type, for either plain or chest boats
 * depending on the flag. At render time it picks the pair for the boat's variant. The static
 * model-name helpers build the layer locations under which the geometry is looked up, so they have
 * to match the names used when those layers are registered.
 */
package net.fendarix.wab.entity.render;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.WabBoatEntity;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class WabBoatRenderer extends BoatRenderer {
    /**
     * Holds every boat type, built once in the constructor and read only by getModelWithLocation.
     */
    private final Map<WabBoatEntity.Type, Pair<ResourceLocation, ListModel<Boat>>> boatResources;

    public WabBoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context, chestBoat);
        // Every renderer instance serves only one of plain or chest boats, so chest boats need a
        // separate renderer built with chestBoat set to true.
        this.boatResources = Stream.of(WabBoatEntity.Type.values())
                .collect(ImmutableMap.toImmutableMap(type -> type, type -> Pair.of(WanAncientBeasts.resource(getTextureLocation(type, chestBoat)), this.createBoatModel(context, type, chestBoat))));
    }

    private static String getTextureLocation(WabBoatEntity.Type boatType, boolean chestBoat) {
        // A type named "x" maps to "textures/entity/chest_boat/x.png" for chest boats and to
        // "textures/entity/boat/x.png" otherwise, and both are resolved in this mod's namespace.
        return chestBoat ? "textures/entity/chest_boat/" + boatType.name + ".png" : "textures/entity/boat/" + boatType.name + ".png";
    }

    private ListModel<Boat> createBoatModel(EntityRendererProvider.Context context, WabBoatEntity.Type boatType, boolean chestBoat) {
        ModelLayerLocation modellayerlocation = chestBoat ? createChestBoatModelName(boatType) : createBoatModelName(boatType);
        ModelPart modelpart = context.bakeLayer(modellayerlocation);
        // Both vanilla models are boat list models, and the cast just unifies the two branches of
        // the conditional.
        return (ListModel<Boat>)(chestBoat ? new ChestBoatModel(modelpart) : new BoatModel(modelpart));
    }

    public static ModelLayerLocation createBoatModelName(WabBoatEntity.Type boatType) {
        // Used both here and where the layer is registered, so the baked layer is found under
        // "boat/<name>" with layer "main".
        return createLocation("boat/" + boatType.name);
    }

    public static ModelLayerLocation createChestBoatModelName(WabBoatEntity.Type boatType) {
        return createLocation("chest_boat/" + boatType.name);
    }

    private static ModelLayerLocation createLocation(String path) {
        return new ModelLayerLocation(WanAncientBeasts.resource(path), "main");
    }

    /**
     * Replaces the vanilla lookup so the texture and model come from the per-type map instead of
     * vanilla wood types.
     */
    public @NotNull Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(@NotNull Boat boat) {
        if (boat instanceof WabBoatEntity wabBoat) {
            return this.boatResources.get(wabBoat.getWabVariant());
        } else if (boat instanceof WabBoatEntity.Chest wabChestBoat) {
            return this.boatResources.get(wabChestBoat.getWabVariant());
        } else {
            // Any other boat class reaching this renderer fails right away, rather than drawing
            // with a missing entry.
            throw new AssertionError("Boats rendered by WabBoatRenderer must extend WabBoatEntity or WabBoatEntity.Chest");
        }
    }
}
