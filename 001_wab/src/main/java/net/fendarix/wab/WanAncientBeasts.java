/*
 * The mod's entry point, built by the mod loader with its loading context. The constructor logs a
 * greeting, initializes GeckoLib, registers the server config and then attaches each deferred
 * registry to the mod event bus. Two static helpers build identifiers namespaced under MOD_ID for
 * the rest of the mod.
 */
package net.fendarix.wab;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.fendarix.wab.config.WabWorldConfig;
import net.fendarix.wab.init.data.WabPotPatterns;
import net.fendarix.wab.init.data.WabTriggers;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabEnchantments;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabParticles;
import net.fendarix.wab.init.world.WabRecipes;
import net.fendarix.wab.init.world.WabSounds;
import net.fendarix.wab.init.world.WabTabs;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(WanAncientBeasts.MOD_ID)
public class WanAncientBeasts {
    public static final String MOD_ID = "wan_ancient_beasts";
    public static final String VERSION = "1.3.2";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public WanAncientBeasts(FMLJavaModLoadingContext context) {
        LOGGER.info("Welcome to Wan Ancient Beasts Mod [" + VERSION + " for 1.20.4]");
        // Register GeckoLib
        GeckoLib.initialize();

        // Register Configs
        context.registerConfig(
                ModConfig.Type.SERVER,
                WabWorldConfig.CONFIG
        );

        // Every registry below is attached to this one bus. Attaching them in the constructor,
        // before loading moves on, lets the bus fire their registration events at the right stage.
        IEventBus modEventBus = context.getModEventBus();
        // Registries
        WabEntities.ENTITIES.register(modEventBus);
        WabBlocks.BLOCKS.register(modEventBus);
        WabBlocks.Entities.BLOCK_ENTITIES.register(modEventBus);
        WabItems.ITEMS.register(modEventBus);
        WabEffects.EFFECTS.register(modEventBus);
        WabSounds.SOUNDS.register(modEventBus);
        WabParticles.PARTICLES.register(modEventBus);
        WabEnchantments.ENCHANTMENTS.register(modEventBus);
        WabTabs.TABS.register(modEventBus);
        WabRecipes.RECIPES.register(modEventBus);
        WabPotPatterns.PATTERNS.register(modEventBus);
        WabTriggers.TRIGGERS.register(modEventBus);
    }

    /**
     * Example: resource("crusher_spike") yields the location wan_ancient_beasts:crusher_spike,
     * with the namespace fixed to MOD_ID.
     */
    public static ResourceLocation resource(String part) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, part);
    }

    /**
     * Builds the same namespace:path text that a ResourceLocation prints, such as
     * "wan_ancient_beasts:bone" for "bone". It concatenates without parsing, unlike resource().
     */
    public static String resourceAsString(String part) {
        return MOD_ID + ":" + part;
    }
}
