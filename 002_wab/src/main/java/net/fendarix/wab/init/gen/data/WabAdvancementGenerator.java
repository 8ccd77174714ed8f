/*
 * Generates the advancement tree for the beasts tab. The outer class only hands one Provider to
 * the NeoForge advancement provider. Provider.generate builds every entry in order, starting from
 * a root unlocked by holding any item in the ancient eggs tag. Each returned holder is passed as
 * the parent of later entries, so a parent must be built before its children. All overloads funnel
 * into advancement, which derives translation keys and the saved id from category and id, applies
 * the criterion callback and writes the result, while the static arrays supply the lists behind
 * the multi-criterion entries.
 */
package net.fendarix.wab.init.gen.data;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.critereon.BredAnimalsTrigger;
import net.minecraft.advancements.critereon.EffectsChangedTrigger;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MobEffectsPredicate;
import net.minecraft.advancements.critereon.PlayerInteractTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.advancements.critereon.TameAnimalTrigger;
import net.minecraft.advancements.critereon.UsingItemTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.Surfer;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.data.trigger.SurferVariantTrigger;
import net.fendarix.wab.init.world.WabBlocks;
import net.fendarix.wab.init.world.WabEffects;
import net.fendarix.wab.init.world.WabEntities;
import net.fendarix.wab.init.world.WabItems;
import net.fendarix.wab.init.world.WabTriggers;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class WabAdvancementGenerator extends AdvancementProvider {
	/**
	 * Entity types whose breeding counts toward bred_all_beasts, including the vanilla sniffer.
	 * This and the other arrays call get on deferred entries when the class initializes, so
	 * registration must have finished by then.
	 */
	private static final EntityType<?>[] BEASTS = new EntityType[] { EntityType.SNIFFER, WabEntities.EATER.get(), WabEntities.WALKER.get(), WabEntities.CRUSHER.get(), WabEntities.SOARER.get(), WabEntities.GLIDER.get(), WabEntities.SURFER.get(), WabEntities.CHARGER.get(), WabEntities.RAIDER.get(), WabEntities.SNATCHER.get() };
	/**
	 * Horns that each need their own use for blow_raider_horns.
	 */
	private static final Item[] RAIDER_HORNS = new Item[] { WabItems.FEARSOME_HORN.get(), WabItems.SPECTRAL_HORN.get(), WabItems.SHRIEKING_HORN.get() };
	/**
	 * Skull blocks that must each be held for get_all_skulls.
	 */
	private static final Block[] SKULLS = new Block[] { WabBlocks.SNIFFER_SKULL.get(), WabBlocks.EATER_SKULL.get(), WabBlocks.WALKER_SKULL.get(), WabBlocks.CRUSHER_SKULL.get(), WabBlocks.SOARER_SKULL.get(), WabBlocks.GLIDER_SKULL.get(), WabBlocks.SURFER_SKULL.get(), WabBlocks.CHARGER_SKULL.get(), WabBlocks.RAIDER_SKULL.get(), WabBlocks.SNATCHER_SKULL.get() };

	public WabAdvancementGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper existingFileHelper) {
		super(output, registries, existingFileHelper, List.of(new Provider()));
	}

	private static class Provider implements AdvancementProvider.AdvancementGenerator {
		@Override
		public void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> writer, ExistingFileHelper existingFileHelper) {
			var root = root(writer, existingFileHelper, "beasts", WabBlocks.EATER_EGG.get(), builder -> builder.addCriterion("egg", InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(WabTags.Items.ANCIENT_EGGS).build())));
			// Adds one criterion per beast, keyed by its registry id such as minecraft:sniffer;
			// both parents must be that type and the child is left unconstrained. Under the
			// builder's default requirements every criterion has to be met, so all ten types must
			// be bred.
			beasts(writer, existingFileHelper, root, "bred_all_beasts", WabBlocks.NEST.get(), AdvancementType.CHALLENGE, builder -> {
				for (var entity : BEASTS)
					builder.addCriterion(BuiltInRegistries.ENTITY_TYPE.getKey(entity).toString(), BredAnimalsTrigger.TriggerInstance.bredAnimals(Optional.of(EntityPredicate.Builder.entity().of(entity).build()), Optional.of(EntityPredicate.Builder.entity().of(entity).build()), Optional.empty()));
			});
			var eaterFear = beasts(writer, existingFileHelper, root, "eater_fear", Items.COBWEB, AdvancementType.TASK, builder -> builder.addCriterion("fear", EffectsChangedTrigger.TriggerInstance.hasEffects(MobEffectsPredicate.Builder.effects().and(WabEffects.FEAR))));
			// Its parent is eaterFear rather than root, so it sits beneath the fear entry; the
			// criterion is the custom trigger with no player conditions.
			beasts(writer, existingFileHelper, eaterFear, "eater_kill_goat", WabItems.EATER_TOOTH.get(), AdvancementType.GOAL, "kill", WabTriggers.NEAR_EATER_KILL_GOAT.get());
			beasts(writer, existingFileHelper, root, "walker_chest", Items.CHEST, AdvancementType.TASK, builder -> builder.addCriterion("chest", PlayerInteractTrigger.TriggerInstance.itemUsedOnEntity(ItemPredicate.Builder.item().of(Items.CHEST), Optional.of(EntityPredicate.wrap(EntityPredicate.Builder.entity().of(WabEntities.WALKER.get()).build())))));
			beasts(writer, existingFileHelper, root, "glider_dance", WabItems.GLIDER_FEATHER.get(), AdvancementType.TASK, "dance", WabTriggers.NEAR_GLIDER_DANCE.get());
			beasts(writer, existingFileHelper, root, "fly_soarer", WabBlocks.SOARER_EGG.get(), AdvancementType.TASK, "fly", WabTriggers.SOARER_FLYING_JUMP.get());
			var surferMaxJump = beasts(writer, existingFileHelper, root, "surfer_max_jump", Items.PHANTOM_MEMBRANE, AdvancementType.TASK, "jump", WabTriggers.SURFER_MAX_JUMP.get());
			// Hidden until earned, and needs only the last legacy variant, so its requirement
			// follows whichever variant ends the list.
			beasts(writer, existingFileHelper, surferMaxJump, "silver_surfer", Items.IRON_NUGGET, AdvancementType.TASK, builder -> builder.addCriterion("name", SurferVariantTrigger.TriggerInstance.hasVariant(Surfer.LEGACY_VARIANTS.getLast())), true);
			// Adds one criterion per legacy variant, named by the variant's string form, and all
			// of them must be met.
			beasts(writer, existingFileHelper, surferMaxJump, "surfer_colors", Items.TUBE_CORAL_FAN, AdvancementType.GOAL, builder -> {
				for (var variant : Surfer.LEGACY_VARIANTS)
					builder.addCriterion(variant.toString(), SurferVariantTrigger.TriggerInstance.hasVariant(variant));
			});
			var tameCharger = beasts(writer, existingFileHelper, root, "tame_charger", Items.SADDLE, AdvancementType.TASK, builder -> builder.addCriterion("tame", TameAnimalTrigger.TriggerInstance.tamedAnimal(EntityPredicate.Builder.entity().of(WabEntities.CHARGER.get()))));
			beasts(writer, existingFileHelper, tameCharger, "charger_charge", Items.RED_WOOL, AdvancementType.TASK, "charge", WabTriggers.CHARGER_CHARGE.get());
			var raiderPacify = beasts(writer, existingFileHelper, root, "raider_pacify", WabItems.RAW_ANCIENT_MEAT.get(), AdvancementType.TASK, builder -> builder.addCriterion("ancient_meat", PlayerInteractTrigger.TriggerInstance.itemUsedOnEntity(ItemPredicate.Builder.item().of(WabItems.RAW_ANCIENT_MEAT.get()), Optional.of(EntityPredicate.wrap(EntityPredicate.Builder.entity().of(WabEntities.RAIDER.get()).build())))));
			// Each horn gives a criterion keyed by its item id, met when a player uses that horn
			// while looking at any entity, since the entity predicate is left empty.
			beasts(writer, existingFileHelper, raiderPacify, "blow_raider_horns", WabItems.FEARSOME_HORN.get(), AdvancementType.GOAL, builder -> {
				for (var horn : RAIDER_HORNS)
					builder.addCriterion(BuiltInRegistries.ITEM.getKey(horn).toString(), UsingItemTrigger.TriggerInstance.lookingAt(EntityPredicate.Builder.entity(), ItemPredicate.Builder.item().of(horn)));
			});
			var snatcherShoulder = beasts(writer, existingFileHelper, root, "snatcher_shoulder", Items.BUNDLE, AdvancementType.TASK, "shoulder", WabTriggers.SNATCHER_SHOULDER.get());
			beasts(writer, existingFileHelper, snatcherShoulder, "snatcher_steal", Items.TRAPPED_CHEST, AdvancementType.TASK, "steal", WabTriggers.SNATCHER_STEAL.get());
			var paleontologistTrade = beasts(writer, existingFileHelper, root, "paleontologist_trade", Items.EMERALD, AdvancementType.TASK, "trade", WabTriggers.PALEONTOLOGIST_TRADE.get());
			// Each skull block, passed as an item, gives a criterion keyed by its block id that is
			// met once the player holds it.
			beasts(writer, existingFileHelper, paleontologistTrade, "get_all_skulls", WabBlocks.EATER_SKULL.get(), AdvancementType.CHALLENGE, builder -> {
				for (var skull : SKULLS)
					builder.addCriterion(BuiltInRegistries.BLOCK.getKey(skull).toString(), InventoryChangeTrigger.TriggerInstance.hasItems(skull));
			});
			beasts(writer, existingFileHelper, root, "quick_sand_fall", WabItems.QUICK_SAND_BUCKET.get(), AdvancementType.TASK, "fall", WabTriggers.QUICK_SAND_FALL.get());
		}

		/**
		 * Builds the tab's first entry with no parent. It is the only call that sets a background,
		 * taken from textures/gui/advancements/backgrounds/<category>.png, which is beasts.png
		 * here.
		 */
		protected AdvancementHolder root(Consumer<AdvancementHolder> writer, ExistingFileHelper existingFileHelper, String category, ItemLike icon, Consumer<Advancement.Builder> addCriterion) {
			return advancement(writer, existingFileHelper, null, category, "root", icon, WanAncientBeasts.resource("textures/gui/advancements/backgrounds/" + category + ".png"), AdvancementType.TASK, addCriterion, false);
		}

		/**
		 * Wraps a custom PlayerTrigger as a single named criterion with an empty player predicate,
		 * so any player who fires the trigger qualifies; the entry stays visible.
		 */
		protected AdvancementHolder beasts(Consumer<AdvancementHolder> writer, ExistingFileHelper existingFileHelper, AdvancementHolder parent, String id, ItemLike icon, AdvancementType type, String criterionName, PlayerTrigger trigger) {
			return beasts(writer, existingFileHelper, parent, id, icon, type, builder -> builder.addCriterion(criterionName, trigger.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()))), false);
		}

		/**
		 * Shortcut for visible entries whose callers supply their own criteria.
		 */
		protected AdvancementHolder beasts(Consumer<AdvancementHolder> writer, ExistingFileHelper existingFileHelper, AdvancementHolder parent, String id, ItemLike icon, AdvancementType type, Consumer<Advancement.Builder> addCriterion) {
			return beasts(writer, existingFileHelper, parent, id, icon, type, addCriterion, false);
		}

		/**
		 * Fixes the category to beasts and passes no background, since only the root carries one.
		 */
		protected AdvancementHolder beasts(Consumer<AdvancementHolder> writer, ExistingFileHelper existingFileHelper, AdvancementHolder parent, String id, ItemLike icon, AdvancementType type, Consumer<Advancement.Builder> addCriterion, boolean isHidden) {
			return advancement(writer, existingFileHelper, parent, "beasts", id, icon, null, type, addCriterion, isHidden);
		}

		/**
		 * Shared builder for every entry. The display shows a toast and announces to chat, and the
		 * title and description keys follow advancements.<category>.<id>.title and .description,
		 * for example advancements.beasts.eater_fear.title. The entry is saved as <category>/<id>
		 * under the mod namespace, such as beasts/root, and the returned holder is what children
		 * pass as their parent.
		 */
		protected AdvancementHolder advancement(Consumer<AdvancementHolder> writer, ExistingFileHelper existingFileHelper, @Nullable AdvancementHolder parent, String category, String id, ItemLike icon, @Nullable ResourceLocation background, AdvancementType type, Consumer<Advancement.Builder> addCriterion, boolean isHidden) {
			var builder = Advancement.Builder.advancement();
			if (parent != null) builder.parent(parent);
			builder.display(icon, Component.translatable("advancements." + category + "." + id + ".title"), Component.translatable("advancements." + category + "." + id + ".description"), background, type, true, true, isHidden);
			// Criteria are added after the display is set and before saving, because save builds
			// the advancement from whatever the builder holds at that point.
			addCriterion.accept(builder);
			return builder.save(writer, WanAncientBeasts.resource(category + "/" + id), existingFileHelper);
		}
	}
}
