/*
 * Renders mod boats by building, once per renderer, a table from every WabBoatEntity.Type to its
 * texture and baked model, then picking the entry by the boat's variant each frame. The chest flag
 * is fixed when the renderer is built, so plain boats and chest boats need separate renderer
 * instances. The static model-name helpers give the layer locations that createBoatModel bakes
 * from.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.WabBoatEntity;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class WabBoatRenderer extends BoatRenderer {
    private final Map<WabBoatEntity.Type, Pair<ResourceLocation, ListModel<Boat>>> boatResources;

    public WabBoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context, chestBoat);

        // Keys come from Type.values(), so every variant has an entry and a lookup by a non-null
        // variant never misses. Each entry pairs the texture path from getTextureLocation with a
        // model baked from the matching layer.
        this.boatResources = Stream.of(WabBoatEntity.Type.values())
                .collect(ImmutableMap.toImmutableMap(
                        type -> type,
                        type -> Pair.of(WanAncientBeasts.resource(getTextureLocation(type, chestBoat)),
                                createBoatModel(context, type, chestBoat))
                ));
    }

    private static String getTextureLocation(WabBoatEntity.Type type, boolean chestBoat) {
        // For a type whose name is <name>, a chest boat maps to
        // "textures/entity/chest_boat/<name>.png" and a plain boat to
        // "textures/entity/boat/<name>.png". The path is then resolved in the mod's namespace by
        // WanAncientBeasts.resource.
        return chestBoat ? "textures/entity/chest_boat/" + type.name + ".png" : "textures/entity/boat/" + type.name + ".png";
    }

    private ListModel<Boat> createBoatModel(EntityRendererProvider.Context context, WabBoatEntity.Type type, boolean chestBoat) {
        // Picks the layer with the same folder split as the texture path, so texture and model
        // stay in step for each flag.
        ModelLayerLocation modellayerlocation = chestBoat ? createChestBoatModelName(type) : createBoatModelName(type);
        ModelPart modelpart = context.m_174023_(modellayerlocation);
        return (ListModel<Boat>) (chestBoat ? new ChestBoatModel(modelpart) : new BoatModel(modelpart));
    }

    public static ModelLayerLocation createBoatModelName(WabBoatEntity.Type type) {
        return createLocation("boat/" + type.name);
    }

    public static ModelLayerLocation createChestBoatModelName(WabBoatEntity.Type type) {
        return createLocation("chest_boat/" + type.name);
    }

    private static ModelLayerLocation createLocation(String path) {
        // Every boat layer uses the layer name "main" under a mod-namespaced path.
        return new ModelLayerLocation(WanAncientBeasts.resource(path), "main");
    }

    @Override
    public @NotNull Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(@NotNull Boat boat) {
        // Both branches do the same table lookup. The second covers chest boats that are
        // WabBoatEntity.Chest rather than WabBoatEntity.
        if(boat instanceof WabBoatEntity wabBoat) {
            return this.boatResources.get(wabBoat.getWabVariant());
        } else if(boat instanceof WabBoatEntity.Chest wabChestBoat) {
            return this.boatResources.get(wabChestBoat.getWabVariant());
        }
        // Any boat type outside those two stops rendering with an AssertionError rather than
        // falling back to a vanilla texture.
        throw new AssertionError("Boats rendered by WabBoatRenderer must extend WabBoatEntity or WabBoatEntity.Chest");
    }
}
