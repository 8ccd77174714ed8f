/*
 * Declares tag keys for items, entity types and biomes; the keys only name tags, and what each tag
 * contains comes from tag data loaded elsewhere.
 */
package net.fendarix.wab.register;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.fendarix.wab.WanAncientBeastsMod;

public class ModTags {
    /**
     * All three keys call WanAncientBeastsMod.instance() during class initialisation, so it must
     * already return the mod instance when ModTags is first touched.
     */
    public static final TagKey<Item> EATER_FOOD = ItemTags.create(WanAncientBeastsMod.instance().resource("eater_food"));

    public static final TagKey<EntityType<?>> ANCIENT_MOBS = TagKey.m_203882_(Registries.f_256939_,WanAncientBeastsMod.instance().resource("ancient_mobs"));

    public static final TagKey<Biome> TOXLACANTH_SPAWNS = TagKey.m_203882_(Registries.f_256952_,WanAncientBeastsMod.instance().resource("spawns/toxlacanth"));

}
