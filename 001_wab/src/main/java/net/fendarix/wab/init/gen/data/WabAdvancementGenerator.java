/*
 * Generates the mod's advancement tree during data generation. The Forge provider runs the single
 * Provider generator, which builds one root advancement, unlocked by holding an item from the
 * ANCIENT_EGGS tag, and hangs every other advancement under that root or under one of its direct
 * children. Each beasts overload funnels into advancement, which sets the display, lets a callback
 * attach criteria, and hands the result to writer. Parents must be built before their children,
 * because each returned Advancement is passed in as the next parent.
 */
package net.fendarix.wab.init.gen.data;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.FrameType;
import net.minecraft.advancements.critereon.BredAnimalsTrigger;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EffectsChangedTrigger;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MobEffectsPredicate;
import net.minecraft.advancements.critereon.PlayerInteractTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.advancements.critereon.TameAnimalTrigger;
import net.minecraft.advancements.critereon.TradeTrigger;
import net.minecraft.advancements.critereon.UsingItemTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ForgeAdvancementProvider;
import net.minecraftforge.registries.ForgeRegistries;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Surfer;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.data.WabTriggers;
import net.fendarix.wab.init.data.trigger.SurferVariantTrigger;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class WabAdvancementGenerator extends ForgeAdvancementProvider {

    /**
     * Ten entity types, one breeding criterion each in bred_all_beasts. Each type's registry key
     * becomes its criterion name, so adding an entry here adds a criterion to that challenge.
     */
    private static final EntityType<?>[] BEASTS = {
            EntityType.f_271264_, WabEntities.EATER.get(), WabEntities.WALKER.get(), WabEntities.CRUSHER.get(), WabEntities.SOARER.get(), WabEntities.GLIDER.get(), WabEntities.SURFER.get(), WabEntities.CHARGER.get(), WabEntities.RAIDER.get(), WabEntities.SNATCHER.get()
    };
    /**
     * Three horns. blow_raider_horns gets one criterion per horn, named by the horn's item
     * registry key.
     */
    private static final Item[] RAIDER_HORNS = { WabItems.FEARSOME_HORN.get(), WabItems.SPECTRAL_HORN.get(), WabItems.SHRIEKING_HORN.get() };
    /**
     * Ten skull blocks for get_all_skulls, one criterion each, named by the block's registry key.
     */
    private static final Block[] SKULLS = { WabBlocks.SNIFFER_SKULL.get(), WabBlocks.EATER_SKULL.get(), WabBlocks.WALKER_SKULL.get(), WabBlocks.CRUSHER_SKULL.get(), WabBlocks.SOARER_SKULL.get(), WabBlocks.GLIDER_SKULL.get(), WabBlocks.SURFER_SKULL.get(), WabBlocks.CHARGER_SKULL.get(), WabBlocks.RAIDER_SKULL.get(), WabBlocks.SNATCHER_SKULL.get() };

    /**
     * Takes the pack output, the pending registry lookup and the file helper from data generation,
     * and passes them to the Forge provider unchanged.
     */
    public WabAdvancementGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper existingFileHelper) {
        // Provider is the only generator in the list, so every advancement this class emits comes
        // from its generate method.
        super(output, registries, existingFileHelper, List.of(new Provider()));
    }

    /**
     * Holds no state. Each helper builds and emits one advancement and returns it, so callers can
     * attach children to it.
     */
    private static class Provider implements AdvancementGenerator {

        /**
         * Order matters here: each variable such as eaterFear or surferMaxJump is assigned before
         * the calls that pass it as parent.
         */
        @Override
        public void generate(HolderLookup.Provider registries, Consumer<Advancement> writer, ExistingFileHelper existingFileHelper) {

            // root
            Advancement root = root(writer, "beasts", WabBlocks.EATER_EGG.get(), builder -> builder
                    .m_138386_("egg", InventoryChangeTrigger.TriggerInstance.m_43197_(ItemPredicate.Builder.m_45068_().m_204145_(WabTags.Items.ANCIENT_EGGS).m_45077_())));

            // bred beasts edge
            beasts(writer, root, "bred_all_beasts", WabBlocks.NEST.get(), FrameType.CHALLENGE, builder -> {
                // The same entity goes into both predicate slots, so each criterion targets that
                // beast bred with its own kind.
                for(EntityType<?> entity : BEASTS)
                    builder.m_138386_(ForgeRegistries.ENTITY_TYPES.getKey(entity).toString(), BredAnimalsTrigger.TriggerInstance.m_18669_(EntityPredicate.Builder.m_36633_().m_36636_(entity).m_36662_(), EntityPredicate.Builder.m_36633_().m_36636_(entity).m_36662_(), EntityPredicate.f_36550_));
            });


            // eater edge
            Advancement eaterFear = beasts(writer, root, "eater_fear", Items.f_41863_, FrameType.TASK, builder -> builder.m_138386_("fear",
                    EffectsChangedTrigger.TriggerInstance.m_26780_(MobEffectsPredicate.m_56552_().m_56553_(WabEffects.FEAR.get()))));
            // The String/PlayerTrigger overload is for the custom WabTriggers that need no extra
            // predicate. Here the criterion "kill" wraps NEAR_EATER_KILL_GOAT and sits under
            // eater_fear rather than root.
            beasts(writer, eaterFear, "eater_kill_goat", WabItems.EATER_TOOTH.get(), FrameType.GOAL, "kill", WabTriggers.NEAR_EATER_KILL_GOAT);

            // walker edge
            beasts(writer, root, "walker_chest", Items.f_42009_, FrameType.TASK, builder -> builder.m_138386_("chest", PlayerInteractTrigger.TriggerInstance.m_285812_(ItemPredicate.Builder.m_45068_().m_151445_(Items.f_42009_), EntityPredicate.m_285787_(EntityPredicate.Builder.m_36633_().m_36636_(WabEntities.WALKER.get()).m_36662_()))));

            // glider edge
            beasts(writer, root, "glider_dance", WabItems.GLIDER_FEATHER.get(), FrameType.TASK, "dance", WabTriggers.NEAR_GLIDER_DANCE);

            // soarer edge
            beasts(writer, root, "fly_soarer", WabBlocks.SOARER_EGG.get(), FrameType.TASK, "fly", WabTriggers.SOARER_FLYING_JUMP);

            // surfer edge
            Advancement surferMaxJump = beasts(writer, root, "surfer_max_jump", Items.f_42714_, FrameType.TASK, "jump", WabTriggers.SURFER_MAX_JUMP);
            // Passes true for isHidden, which makes this the only hidden advancement. It checks
            // the last element of Surfer.LEGACY_VARIANTS: with three variants it reads index 2,
            // and an empty list would throw IndexOutOfBoundsException during generation.
            beasts(writer, surferMaxJump, "silver_surfer", Items.f_42749_, FrameType.TASK, builder -> builder.m_138386_("name", SurferVariantTrigger.TriggerInstance.hasVariant(Surfer.LEGACY_VARIANTS.get(Surfer.LEGACY_VARIANTS.size() - 1))), true);
            beasts(writer, surferMaxJump, "surfer_colors", Items.f_42300_, FrameType.GOAL, builder -> {
                // One criterion per legacy variant, named by the variant's ResourceLocation
                // string, so the list's size and contents set the criteria.
                for(ResourceLocation variant : Surfer.LEGACY_VARIANTS)
                    builder.m_138386_(variant.toString(), SurferVariantTrigger.TriggerInstance.hasVariant(variant));
            });

            // charger edge
            Advancement tameCharger = beasts(writer, root, "tame_charger", Items.f_42450_, FrameType.TASK, builder -> builder.m_138386_("tame", TameAnimalTrigger.TriggerInstance.m_68848_(EntityPredicate.Builder.m_36633_().m_36636_(WabEntities.CHARGER.get()).m_36662_())));
            // Placed under tame_charger rather than root, so its parent link points at the taming
            // advancement.
            beasts(writer, tameCharger, "charger_charge", Items.f_41937_, FrameType.TASK, "charge", WabTriggers.CHARGER_CHARGE);

            // raider edge
            Advancement raiderPacify = beasts(writer, root, "raider_pacify", WabItems.RAW_ANCIENT_MEAT.get(), FrameType.TASK, builder -> builder.m_138386_("ancient_meat", PlayerInteractTrigger.TriggerInstance.m_285812_(ItemPredicate.Builder.m_45068_().m_151445_(WabItems.RAW_ANCIENT_MEAT.get()), EntityPredicate.m_285787_(EntityPredicate.Builder.m_36633_().m_36636_(WabEntities.RAIDER.get()).m_36662_()))));
            // The icon is the first entry of RAIDER_HORNS, but the criteria below come from the
            // whole array.
            beasts(writer, raiderPacify, "blow_raider_horns", WabItems.FEARSOME_HORN.get(), FrameType.GOAL, builder -> {
                // Each horn gets a UsingItemTrigger criterion matched on that horn alone.
                for(Item horn : RAIDER_HORNS)
                    builder.m_138386_(ForgeRegistries.ITEMS.getKey(horn).toString(), UsingItemTrigger.TriggerInstance.m_163883_(EntityPredicate.Builder.m_36633_(), ItemPredicate.Builder.m_45068_().m_151445_(horn)));
            });

            // snatcher edge
            Advancement snatcherShoulder = beasts(writer, root, "snatcher_shoulder", Items.f_151058_, FrameType.TASK, "shoulder", WabTriggers.SNATCHER_SHOULDER);
            // Child of snatcher_shoulder, the same pattern as charger_charge under tame_charger.
            beasts(writer, snatcherShoulder, "snatcher_steal", Items.f_42149_, FrameType.TASK, "steal", WabTriggers.SNATCHER_STEAL);

            // paleontologist edge
            Advancement paleontologistTrade = beasts(writer, root, "paleontologist_trade", Items.f_42616_, FrameType.TASK, builder -> builder.m_138386_("trade", TradeTrigger.TriggerInstance.m_191436_(EntityPredicate.Builder.m_36633_().m_36636_(WabEntities.PALEONTOLOGIST.get()))));
            // Challenge frame under paleontologist_trade. EATER_SKULL serves as the icon and is
            // also one of the ten skulls required.
            beasts(writer, paleontologistTrade, "get_all_skulls", WabBlocks.EATER_SKULL.get(), FrameType.CHALLENGE, builder -> {
                // One inventory-change criterion per skull, built from the skull block itself.
                for(Block skull : SKULLS)
                    builder.m_138386_(ForgeRegistries.BLOCKS.getKey(skull).toString(), InventoryChangeTrigger.TriggerInstance.m_43199_(skull));
            });

            // quick sand
            beasts(writer, root, "quick_sand_fall", WabItems.QUICK_SAND_BUCKET.get(), FrameType.TASK, "fall", WabTriggers.QUICK_SAND_FALL);
        }

        /**
         * Differs from the other helpers in three ways: it has no parent, it uses the fixed id
         * "root" within the category, and it has a background path built from the category. For
         * example, "beasts" gives textures/gui/advancements/backgrounds/beasts.png, resolved
         * through WanAncientBeasts.resource.
         */
        protected Advancement root(Consumer<Advancement> writer, String category, ItemLike icon, Consumer<Advancement.Builder> addCriterion)
        {
            return advancement(writer, null, category, "root", icon, WanAncientBeasts.resource("textures/gui/advancements/backgrounds/" + category + ".png"), FrameType.TASK, addCriterion, false);
        }

        /**
         * Wraps a custom PlayerTrigger into a single criterion named criterionName and leaves the
         * advancement visible.
         */
        protected Advancement beasts(Consumer<Advancement> writer, Advancement parent, String id, ItemLike icon, FrameType frame, String criterionName, PlayerTrigger trigger)
        {
            return beasts(writer, parent, id, icon, frame, builder -> builder.m_138386_(criterionName, new PlayerTrigger.TriggerInstance(trigger.m_7295_(), ContextAwarePredicate.f_285567_)), false);
        }

        /**
         * Same as the overload below, with isHidden fixed to false.
         */
        protected Advancement beasts(Consumer<Advancement> writer, Advancement parent, String id, ItemLike icon, FrameType frame, Consumer<Advancement.Builder> addCriterion)
        {
            return beasts(writer, parent, id, icon, frame, addCriterion, false);
        }

        /**
         * Fixes the category to "beasts" and passes no background, since only the root carries
         * one.
         */
        protected Advancement beasts(Consumer<Advancement> writer, Advancement parent, String id, ItemLike icon, FrameType frame, Consumer<Advancement.Builder> addCriterion, boolean isHidden)
        {
            return advancement(writer, parent, "beasts", id, icon, null, frame, addCriterion, isHidden);
        }

        /**
         * Shared builder behind all helpers. parent is null only when called from root, and the
         * category and id feed both the translation keys and the saved id.
         */
        protected Advancement advancement(Consumer<Advancement> writer, @Nullable Advancement parent, String category, String id, ItemLike icon, @Nullable ResourceLocation background, FrameType frame, Consumer<Advancement.Builder> addCriterion, boolean isHidden)
        {
            // Title and description keys follow advancements.category.id, for example
            // advancements.beasts.eater_fear.title and advancements.beasts.eater_fear.description.
            Advancement.Builder builder = Advancement.Builder.m_138353_().m_138398_(parent)
                    .m_138371_(icon, Component.m_237115_("advancements." + category + "." + id + ".title"),
                            Component.m_237115_("advancements." + category + "." + id + ".description"),
                            background, frame, true, true, isHidden);
            // The callback receives this same builder, so every criterion it adds lands on this
            // advancement before it is emitted.
            addCriterion.accept(builder);
            // Emits through writer under wan_ancient_beasts:category/id, for example
            // wan_ancient_beasts:beasts/eater_kill_goat. The returned Advancement is the value
            // callers pass as a child's parent.
            return builder.m_138389_(writer, "wan_ancient_beasts:" + category + "/" + id);
        }
    }
}
