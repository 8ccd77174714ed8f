/*
 * Defines a sword-type weapon on the EATER_TOOTH tier that GeckoLib can animate. Client setup
 * gives the game an item extension whose custom renderer is an AncientClubRenderer. The cache
 * built at construction backs getAnimatableInstanceCache.
 */
package net.fendarix.wab.item;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.fendarix.wab.item.render.AncientClubRenderer;
import net.fendarix.wab.register.ModTiers;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AncientClub extends SwordItem implements GeoItem {
    /**
     * Built once per item instance with this item as the animatable, and
     * getAnimatableInstanceCache hands back this same object.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AncientClub(Item.Properties pProperties) {
        // Passes 0 as the extra attack damage and -2.8f as the attack speed modifier to SwordItem,
        // along with the tier.
        super(ModTiers.EATER_TOOTH, 0, -2.8f, pProperties);
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            // Created once when the extension object is built, so every getCustomRenderer call
            // returns the same renderer instance.
            private final BlockEntityWithoutLevelRenderer renderer = new AncientClubRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
