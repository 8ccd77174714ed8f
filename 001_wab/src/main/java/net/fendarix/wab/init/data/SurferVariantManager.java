/*
 * Loads JSON files from the surfer_variants resource directory on each reload and keeps a map from
 * item to variant location, which other code reads through the shared INSTANCE via get. The item
 * and variant fields of each file are parsed into resource locations. Items the registry does not
 * know are logged and skipped.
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
public class SurferVariantManager extends SimpleJsonResourceReloadListener
{
    private static final Gson GSON = new GsonBuilder().create();
    public static final SurferVariantManager INSTANCE = new SurferVariantManager();

    private final Map<Item, ResourceLocation> itemMap = new HashMap<>();

    public SurferVariantManager()
    {
        super(GSON, "surfer_variants");
    }

    protected void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profiler)
    {
        // Clearing first drops the entries from the previous reload, so files that were removed
        // stop applying.
        itemMap.clear();

        for (Map.Entry<ResourceLocation, JsonElement> entry : object.entrySet())
        {
            // Every file must hold a JSON object, because getAsJsonObject throws for any other
            // kind of element.
            JsonObject root = entry.getValue().getAsJsonObject();

            ResourceLocation itemId = ResourceLocation.m_135820_(GsonHelper.m_13906_(root, "item"));
            ResourceLocation variant = ResourceLocation.m_135820_(GsonHelper.m_13906_(root, "variant"));

            Item item = BuiltInRegistries.f_257033_.m_7745_(itemId);

            // The registry lookup yields Items.f_41852_ for an unknown id, so that result is
            // treated as a miss. When two files name the same item, the one visited later
            // overwrites the earlier mapping.
            if (item != Items.f_41852_)
                itemMap.put(item, variant);
            else
                WanAncientBeasts.LOGGER.warn("Unknown item in surfer variants: {}", itemId);
        }
    }

    /**
     * Returns empty for any item that has no loaded variant.
     */
    public Optional<ResourceLocation> get(Item item)
    {
        return Optional.ofNullable(itemMap.get(item));
    }

    // Reload callback; hands the loaded JSON to apply
    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> object, ResourceManager manager, ProfilerFiller filler)
    {
        apply(object, manager, filler);
    }
}
