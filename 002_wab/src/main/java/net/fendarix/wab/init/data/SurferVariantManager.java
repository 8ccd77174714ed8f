/*
 * Loads data-pack JSON files from the surfer_variants folder and turns each file into an
 * item-to-variant mapping, rebuilt in full on every resource reload. apply fills the map and get
 * reads it, so lookups reflect the most recent reload.
 */
package net.fendarix.wab.init.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.fendarix.wab.WanAncientBeasts;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class SurferVariantManager extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new GsonBuilder().create();
    public static final SurferVariantManager INSTANCE = new SurferVariantManager();

    private final Map<Item, ResourceLocation> itemMap = new HashMap<>();

    public SurferVariantManager() {
        super(GSON, "surfer_variants");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> pObject, ResourceManager pResourceManager, ProfilerFiller pProfiler) {
        // Clearing first drops mappings whose files were removed since the last reload.
        this.itemMap.clear();
        for (Map.Entry<ResourceLocation, JsonElement> entry : pObject.entrySet()) {
            JsonObject root = entry.getValue().getAsJsonObject();
            // A missing item or variant key makes GsonHelper throw, and a root that is not an
            // object fails at getAsJsonObject. A variant string that does not parse becomes null,
            // which get later reports as empty.
            ResourceLocation itemId = ResourceLocation.tryParse(GsonHelper.getAsString(root, "item"));
            ResourceLocation variant = ResourceLocation.tryParse(GsonHelper.getAsString(root, "variant"));
            Item item = BuiltInRegistries.ITEM.get(itemId);
            // The item registry returns air for unknown ids, so air marks an unresolved item. When
            // two files name the same item, the one applied last wins.
            if (item != Items.AIR) {
                this.itemMap.put(item, variant);
            } else {
                WanAncientBeasts.LOGGER.warn("Unknown item in surfer variants: {}", itemId);
            }
        }
    }

    public Optional<ResourceLocation> get(Item item) {
        return Optional.ofNullable(this.itemMap.get(item));
    }
}
