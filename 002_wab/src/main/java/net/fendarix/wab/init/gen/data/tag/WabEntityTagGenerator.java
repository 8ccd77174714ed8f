/*
 * Puts the mod's entity types into vanilla and NeoForge entity tags that drive built-in behaviour
 * such as riding, fall damage, breathing and raids. It also defines the mod's own entity groups.
 * Each WabEntities value is resolved with get(), so entity registration must be complete before
 * addTags runs.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabEntities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WabEntityTagGenerator extends EntityTypeTagsProvider {
    public WabEntityTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "wan_ancient_beasts", existingFileHelper);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider provider) {
        // Riders leave SOARER and CHARGER once they go underwater. On the next line, GLIDER and
        // SOARER are made immune to fall damage.
        tag(EntityTypeTags.DISMOUNTS_UNDERWATER).add(WabEntities.SOARER.get(), WabEntities.CHARGER.get());
        tag(EntityTypeTags.FALL_DAMAGE_IMMUNE).add(WabEntities.GLIDER.get(), WabEntities.SOARER.get());
        // TOXLACANTH and SURFER share three water tags: aquatic, able to breathe underwater, and
        // not scary to pufferfish. Only TOXLACANTH is also an axolotl hunt target.
        tag(EntityTypeTags.AQUATIC).add(WabEntities.TOXLACANTH.get()).add(WabEntities.SURFER.get());
        tag(EntityTypeTags.CAN_BREATHE_UNDER_WATER).add(WabEntities.TOXLACANTH.get()).add(WabEntities.SURFER.get());
        tag(EntityTypeTags.NOT_SCARY_FOR_PUFFERFISH).add(WabEntities.TOXLACANTH.get()).add(WabEntities.SURFER.get());
        tag(EntityTypeTags.AXOLOTL_HUNT_TARGETS).add(WabEntities.TOXLACANTH.get());
        // TAMER is both an illager and a raider. RAIDER is only marked as an illager friend and
        // joins neither of those groups itself.
        tag(EntityTypeTags.ILLAGER).add(WabEntities.TAMER.get());
        tag(EntityTypeTags.ILLAGER_FRIENDS).add(WabEntities.RAIDER.get());
        tag(EntityTypeTags.RAIDERS).add(WabEntities.TAMER.get());
        tag(Tags.EntityTypes.BOATS).add(WabEntities.GINKGO_BOAT.get(), WabEntities.GINKGO_CHEST_BOAT.get());
        // The vanilla sniffer plus nine mod creatures, the same set the block tags use for eggs
        // and skulls.
        tag(WabTags.Entities.ANCIENT_MOBS).add(
                EntityType.SNIFFER,
                WabEntities.EATER.get(),
                WabEntities.WALKER.get(),
                WabEntities.CRUSHER.get(),
                WabEntities.GLIDER.get(),
                WabEntities.SOARER.get(),
                WabEntities.SURFER.get(),
                WabEntities.CHARGER.get(),
                WabEntities.RAIDER.get(),
                WabEntities.SNATCHER.get()
        );
        // Every entity in the NeoForge bosses tag is listed here by reference, plus EATER by
        // itself.
        tag(WabTags.Entities.NO_PREDATOR_FEAR).addTag(Tags.EntityTypes.BOSSES).add(WabEntities.EATER.get());
        // EATER_IGNORE and RAIDER_IGNORE hold the same two types, so each of these mobs appears in
        // both tags.
        tag(WabTags.Entities.EATER_IGNORE).add(WabEntities.EATER.get(), WabEntities.RAIDER.get());
        tag(WabTags.Entities.RAIDER_IGNORE).add(WabEntities.EATER.get(), WabEntities.RAIDER.get());
        tag(WabTags.Entities.SPECTRAL_TARGET).add(EntityType.PHANTOM, EntityType.VEX);

    }
}
