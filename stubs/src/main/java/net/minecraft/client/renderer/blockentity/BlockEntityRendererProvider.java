// Stand-in for Minecraft's BlockEntityRendererProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> create(Context context);

	class Context {
		private final EntityModelSet modelSet;
		private final ItemRenderer itemRenderer;

		public Context(EntityModelSet modelSet, ItemRenderer itemRenderer) {
			this.modelSet = modelSet;
			this.itemRenderer = itemRenderer;
		}

		public EntityModelSet getModelSet() {
			return this.modelSet;
		}

		public ItemRenderer getItemRenderer() {
			return this.itemRenderer;
		}

		public ModelPart bakeLayer(ModelLayerLocation layerLocation) {
			return this.modelSet.bakeLayer(layerLocation);
		}
	}
}
