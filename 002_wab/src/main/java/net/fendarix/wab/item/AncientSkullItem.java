/*
 * A block item for the ancient skull, drawn through GeckoLib. The renderer provider builds an
 * AncientSkullItemRenderer from this item's name the first time it is asked for one, then reuses
 * that renderer. No animation controllers are registered, and the instance cache is created once
 * for each item instance.
 */
package net.fendarix.wab.item;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.fendarix.wab.block.AncientSkull;
import net.fendarix.wab.item.render.AncientSkullItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AncientSkullItem extends BlockItem implements GeoItem {
   private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
   /**
    * The name is passed to the item renderer when it is created.
    */
   public final String name;

   public AncientSkullItem(AncientSkull block, String name, Item.Properties properties) {
      super(block, properties);
      this.name = name;
   }

   @Override
   public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
      consumer.accept(new GeoRenderProvider() {
         private AncientSkullItemRenderer renderer;

         @Override
         public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
            // The renderer is created lazily, on the first request only, and is then cached inside
            // this anonymous provider.
            if (this.renderer == null)
               this.renderer = new AncientSkullItemRenderer(AncientSkullItem.this.name);

            return this.renderer;
         }
      });
   }

   /**
    * Left empty, so this item has no animation controllers.
    */
   @Override
   public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

   }

   @Override
   public AnimatableInstanceCache getAnimatableInstanceCache() {
      return this.cache;
   }
}
