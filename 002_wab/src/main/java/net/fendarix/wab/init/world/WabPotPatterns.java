/*
 * Registers ten decorated pot patterns under the wan_ancient_beasts namespace, one for each name
 * constant. For each pattern, the registry path and the asset id passed to its constructor come
 * from the same string, so renaming a constant changes both. ITEM_TO_POT_TEXTURE maps items to
 * pattern keys, and this class only creates it empty.
 */
package net.fendarix.wab.init.world;

import java.util.HashMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.DecoratedPotPattern;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.WanAncientBeasts;

public class WabPotPatterns {
    /**
     * Each name serves as a registry path and, through WanAncientBeasts.resource, as the pattern's
     * asset id; giving two constants the same string would make the second register call clash
     * with the first.
     */
    public static final String JAW_NAME = "jaw_pottery_pattern";
    public static final String SPIKE_NAME = "spike_pottery_pattern";
    public static final String STROLL_NAME = "stroll_pottery_pattern";
    public static final String BEAK_NAME = "beak_pottery_pattern";
    public static final String FALL_NAME = "fall_pottery_pattern";
    public static final String TIDE_NAME = "tide_pottery_pattern";
    public static final String FOSSIL_NAME = "fossil_pottery_pattern";
    public static final String HORNS_NAME = "horns_pottery_pattern";
    public static final String LOOT_NAME = "loot_pottery_pattern";
    public static final String STEAL_NAME = "steal_pottery_pattern";

    /**
     * Must stay above the static block, because fields and static blocks initialize in text order
     * and the block calls register on this field.
     */
    public static final DeferredRegister<DecoratedPotPattern> PATTERNS = DeferredRegister.create(Registries.DECORATED_POT_PATTERN, "wan_ancient_beasts");

    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> JAW;
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> SPIKE;
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> STROLL;
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> BEAK;
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> FALL;
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> TIDE;
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> HORNS;
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> LOOT;
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> STEAL;
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> FOSSIL;

    /**
     * Keyed by item, with the pattern's registry key as the value; this class puts nothing into
     * it, so get returns null for every item until another part of the code adds entries.
     */
    public static final HashMap<Item, ResourceKey<DecoratedPotPattern>> ITEM_TO_POT_TEXTURE = new HashMap<>();

    static {
        // Each supplier runs only when the registry event fires, so the DecoratedPotPattern object
        // is built then and not at class load; the holder returned here is the handle that other
        // code keeps.
        JAW = PATTERNS.register(JAW_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(JAW_NAME)));
        SPIKE = PATTERNS.register(SPIKE_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(SPIKE_NAME)));
        STROLL = PATTERNS.register(STROLL_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(STROLL_NAME)));
        BEAK = PATTERNS.register(BEAK_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(BEAK_NAME)));
        FALL = PATTERNS.register(FALL_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(FALL_NAME)));
        TIDE = PATTERNS.register(TIDE_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(TIDE_NAME)));
        // FOSSIL is registered after STEAL although its constant is declared between TIDE and
        // HORNS; order in this block changes only the sequence of calls, not the names.
        HORNS = PATTERNS.register(HORNS_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(HORNS_NAME)));
        LOOT = PATTERNS.register(LOOT_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(LOOT_NAME)));
        STEAL = PATTERNS.register(STEAL_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(STEAL_NAME)));
        FOSSIL = PATTERNS.register(FOSSIL_NAME, () -> new DecoratedPotPattern(WanAncientBeasts.resource(FOSSIL_NAME)));
    }
}
