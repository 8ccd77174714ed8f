/*
 * Declares the mod's items as static DeferredItem handles on one DeferredRegister bound to the
 * wan_ancient_beasts namespace. Each register call only stores a supplier. The item is built when
 * NeoForge runs item registration, and calling get() on a handle before then fails. Suppliers that
 * reach into WabBlocks, WabEntities, WabTiers, WabTrims, WabTags and WabEffects rely on those
 * entries existing by item registration time, since their get() calls run inside the suppliers
 * rather than at class load.
 */
package net.fendarix.wab.init.world;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.InstrumentTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BannerPatternItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.WanAncientBeasts;
import net.fendarix.wab.entity.WabBoatEntity;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.data.WabTiers;
import net.fendarix.wab.init.data.WabTrims;
import net.fendarix.wab.init.deferred.DeferredColored;
import net.fendarix.wab.item.AncientClub;
import net.fendarix.wab.item.ChargerArmor;
import net.fendarix.wab.item.Chisel;
import net.fendarix.wab.item.FrozenAncientMeat;
import net.fendarix.wab.item.HangGlider;
import net.fendarix.wab.item.RaiderHorn;
import net.fendarix.wab.item.ReinforcedShield;
import net.fendarix.wab.item.SurferArmor;
import net.fendarix.wab.item.WabBoatItem;

public class WabItems {
    /**
     * The mod-id string sets the namespace of every entry, so CHISEL is registered as
     * wan_ancient_beasts:chisel. No item is created until this register is attached to the mod
     * event bus and registration fires.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("wan_ancient_beasts");

    /**
     * Durability 64 sets the chisel's maximum damage. Setting durability through Item.Properties
     * also limits the stack size to one.
     */
    public static final DeferredItem<Chisel> CHISEL = ITEMS
            .register("chisel", () -> new Chisel((new Item.Properties()).durability(64)));

    public static final DeferredItem<Item> EATER_TOOTH = ITEMS
            .register("eater_tooth", () -> new Item((new Item.Properties())));
    public static final DeferredItem<Item> GLIDER_FEATHER = ITEMS
            .register("glider_feather", () -> new Item((new Item.Properties())));
    /**
     * Durability 100 is the same value the colored gliders built through COLORED_HANG_GLIDER
     * receive, so plain and dyed gliders share one maximum damage.
     */
    public static final DeferredItem<HangGlider> HANG_GLIDER = ITEMS
            .register("hang_glider", () -> new HangGlider((new Item.Properties()).durability(100)));
    /**
     * The tier is passed both to the club and to createAttributes. That call adds the tier's
     * attack bonus to the base 3 damage and applies a speed modifier of -3.0. Against the player's
     * base attack speed of 4.0, that leaves one attack per second.
     */
    public static final DeferredItem<AncientClub> ANCIENT_CLUB = ITEMS
            .register("ancient_club", () -> new AncientClub(WabTiers.EATER_TOOTH,
                    (new Item.Properties())
                            .attributes(SwordItem.createAttributes(WabTiers.EATER_TOOTH, 3, -3.0F))));

    /**
     * Durability 400 is the shield's maximum damage, which also limits it to a stack of one.
     */
    public static final DeferredItem<ReinforcedShield> REINFORCED_SHIELD = ITEMS
            .register("reinforced_shield", () -> new ReinforcedShield((new Item.Properties())
                    .durability(400)));
    public static final DeferredItem<SurferArmor> SURFER_ARMOR = ITEMS
            .register("surfer_armor", () -> new SurferArmor(5, (new Item.Properties()).stacksTo(1).durability(300)));
    /**
     * All four horns share the goat-horn instrument tag, the value 200 and a stack size of one.
     * They differ only in which RaiderHorn class is built, so any difference in behaviour lives in
     * those classes.
     */
    public static final DeferredItem<RaiderHorn> RAIDER_HORN = ITEMS
            .register("raider_horn", () -> new RaiderHorn(InstrumentTags.GOAT_HORNS, 200, (new Item.Properties()).stacksTo(1)));
    public static final DeferredItem<RaiderHorn.Fearsome> FEARSOME_HORN = ITEMS
            .register("fearsome_horn", () -> new RaiderHorn.Fearsome(InstrumentTags.GOAT_HORNS, 200, (new Item.Properties()).stacksTo(1)));
    public static final DeferredItem<RaiderHorn.Shrieking> SHRIEKING_HORN = ITEMS
            .register("shrieking_horn", () -> new RaiderHorn.Shrieking(InstrumentTags.GOAT_HORNS, 200, (new Item.Properties()).stacksTo(1)));
    public static final DeferredItem<RaiderHorn.Spectral> SPECTRAL_HORN = ITEMS
            .register("spectral_horn", () -> new RaiderHorn.Spectral(InstrumentTags.GOAT_HORNS, 200, (new Item.Properties()).stacksTo(1)));

    /**
     * Each seed item places its crop block, and ItemNameBlockItem shows the item's own name
     * instead of the block's. The block is looked up inside the supplier, so the WabBlocks entry
     * must already be bound when items register. Calling get() in the field initialiser itself
     * would fail at class load.
     */
    public static final DeferredItem<ItemNameBlockItem> RAFFLESIA_SEEDS = ITEMS
            .register("rafflesia_seeds", () -> new ItemNameBlockItem(WabBlocks.RAFFLESIA_CROP.get(), (new Item.Properties())));
    public static final DeferredItem<ItemNameBlockItem> SUNDEW_SEEDS = ITEMS
            .register("sundew_seeds", () -> new ItemNameBlockItem(WabBlocks.SUNDEW_CROP.get(), (new Item.Properties())));
    public static final DeferredItem<ItemNameBlockItem> BELLFLOWER_SEEDS = ITEMS
            .register("bellflower_seeds", () -> new ItemNameBlockItem(WabBlocks.BELLFLOWER_CROP.get(), (new Item.Properties())));
    public static final DeferredItem<ItemNameBlockItem> EQUISETUM_SEEDS = ITEMS
            .register("equisetum_seeds", () -> new ItemNameBlockItem(WabBlocks.EQUISETUM_CROP.get(), (new Item.Properties())));
    public static final DeferredItem<ItemNameBlockItem> AMBER_GINKGO_SEEDS = ITEMS
            .register("amber_ginkgo_seeds", () -> new ItemNameBlockItem(WabBlocks.AMBER_GINKGO_CROP.get(), (new Item.Properties())));
    public static final DeferredItem<ItemNameBlockItem> VERDANT_GINKGO_SEEDS = ITEMS
            .register("verdant_ginkgo_seeds", () -> new ItemNameBlockItem(WabBlocks.VERDANT_GINKGO_CROP.get(), (new Item.Properties())));

    /**
     * The stack limit of 16 matches vanilla signs. Both the standing and wall blocks are passed so
     * that placement can choose one by the clicked face.
     */
    public static final DeferredItem<SignItem> GINKGO_SIGN = ITEMS
            .register("ginkgo_sign", () -> new SignItem(new Item.Properties().stacksTo(16),
                    WabBlocks.GINKGO_SIGN.get(), WabBlocks.GINKGO_WALL_SIGN.get()));
    /**
     * The argument order differs from SignItem: the hanging sign blocks come first and the
     * properties last.
     */
    public static final DeferredItem<HangingSignItem> GINKGO_HANGING_SIGN = ITEMS
            .register("ginkgo_hanging_sign", () -> new HangingSignItem(WabBlocks.GINKGO_HANGING_SIGN.get(),
                    WabBlocks.GINKGO_WALL_HANGING_SIGN.get(), (new Item.Properties()).stacksTo(16)));
    /**
     * The plain and chest boats differ only in the boolean given to WabBoatItem. Both use
     * WabBoatEntity.Type.GINKGO and stack to one.
     */
    public static final DeferredItem<WabBoatItem> GINKGO_BOAT = ITEMS
            .register("ginkgo_boat", () -> new WabBoatItem(false, WabBoatEntity.Type.GINKGO, (new Item.Properties()).stacksTo(1)));
    public static final DeferredItem<WabBoatItem> GINKGO_CHEST_BOAT = ITEMS
            .register("ginkgo_chest_boat", () -> new WabBoatItem(true, WabBoatEntity.Type.GINKGO, (new Item.Properties()).stacksTo(1)));

    /**
     * The arguments are, in order: the applies-to tooltip and the ingredients tooltip (blue), the
     * upgrade title (gray), the base and addition slot descriptions, then the empty-slot icons for
     * those two slots. Util.makeDescriptionId builds keys as type.namespace.path, so
     * resource("ancient_upgrade") with type "upgrade" gives upgrade.<namespace>.ancient_upgrade,
     * which the language file has to define. The handle is typed as plain Item, so callers get
     * Item rather than SmithingTemplateItem.
     */
    public static final DeferredItem<Item> ANCIENT_UPGRADE_SMITHING_TEMPLATE = ITEMS
            .register("ancient_upgrade_smithing_template", () -> new SmithingTemplateItem(
                    Component.translatable(Util.makeDescriptionId("item", WanAncientBeasts.resource("smithing_template.ancient_upgrade.applies_to"))).withStyle(ChatFormatting.BLUE),
                    Component.translatable(Util.makeDescriptionId("item", WanAncientBeasts.resource("smithing_template.ancient_upgrade.ingredients"))).withStyle(ChatFormatting.BLUE),
                    Component.translatable(Util.makeDescriptionId("upgrade", WanAncientBeasts.resource("ancient_upgrade"))).withStyle(ChatFormatting.GRAY),
                    Component.translatable(Util.makeDescriptionId("item", WanAncientBeasts.resource("smithing_template.ancient_upgrade.base_slot_description"))),
                    Component.translatable(Util.makeDescriptionId("item", WanAncientBeasts.resource("smithing_template.ancient_upgrade.additions_slot_description"))),
                    List.of(ResourceLocation.withDefaultNamespace("item/empty_armor_slot_shield")),
                    List.of(WanAncientBeasts.resource("item/empty_slot_spike"))));
    /**
     * SolidBucketItem places the given block and plays the sand placing sound. The two sand
     * buckets differ only in the block they place.
     */
    public static final DeferredItem<SolidBucketItem> QUICK_SAND_BUCKET = ITEMS
            .register("quick_sand_bucket", () -> new SolidBucketItem(WabBlocks.QUICK_SAND.get(), SoundEvents.SAND_PLACE, (new Item.Properties()).stacksTo(1)));
    public static final DeferredItem<SolidBucketItem> QUICK_RED_SAND_BUCKET = ITEMS
            .register("quick_red_sand_bucket", () -> new SolidBucketItem(WabBlocks.QUICK_RED_SAND.get(), SoundEvents.SAND_PLACE, (new Item.Properties()).stacksTo(1)));

    /**
     * createArmorTrimTemplate supplies vanilla's trim tooltips and slot icons from the pattern
     * key, so only the WabTrims pattern is passed.
     */
    public static final DeferredItem<SmithingTemplateItem> SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS
            .register("sniff_armor_trim_smithing_template", () -> SmithingTemplateItem.createArmorTrimTemplate(WabTrims.SNIFF));
    public static final DeferredItem<SmithingTemplateItem> SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS
            .register("spike_armor_trim_smithing_template", () -> SmithingTemplateItem.createArmorTrimTemplate(WabTrims.SPIKE));

    /**
     * The builder derives saturation as nutrition × modifier × 2, so the frozen meat gives 2 × 0.1
     * × 2 = 0.4.
     */
    public static final DeferredItem<FrozenAncientMeat> FROZEN_ANCIENT_MEAT = ITEMS
            .register("frozen_ancient_meat", () -> new FrozenAncientMeat(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build())));
    /**
     * By the same formula the raw meat gives 6 × 8.0 × 2 = 96 saturation, and COOKED_ANCIENT_MEAT
     * gives 10 × 15.0 × 2 = 300.
     */
    public static final DeferredItem<Item> RAW_ANCIENT_MEAT = ITEMS
            .register("raw_ancient_meat", () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(6).saturationModifier(8.0F).build())));
    public static final DeferredItem<Item> COOKED_ANCIENT_MEAT = ITEMS
            .register("cooked_ancient_meat", () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(10).saturationModifier(15.0F).build())));

    /**
     * Emptying this bucket releases water and a TOXLACANTH entity with the fish-bucket sound. The
     * entity type is resolved inside the supplier for the same ordering reason as the seed items.
     */
    public static final DeferredItem<Item> TOXLACANTH_BUCKET = ITEMS
            .register("toxlacanth_bucket", () -> new MobBucketItem(WabEntities.TOXLACANTH.get(), Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, (new Item.Properties()).stacksTo(1)));
    /**
     * Nutrition 1 with no saturation modifier leaves saturation at 0. Each effect has probability
     * 1.0, so all three apply every time the fish is eaten. Durations are in ticks at 20 per
     * second: 1200 is 60 s of weakness, 600 is 30 s of poison and 300 is 15 s of nausea. Because
     * the effects are given as suppliers, a fresh instance is made for each meal.
     */
    public static final DeferredItem<Item> TOXLACANTH = ITEMS
            .register("toxlacanth", () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(1)
                    .effect(() -> new MobEffectInstance(MobEffects.WEAKNESS, 1200), 1.0F)
                    .effect(() -> new MobEffectInstance(MobEffects.POISON, 600), 1.0F)
                    .effect(() -> new MobEffectInstance(MobEffects.CONFUSION, 300), 1.0F).build())));
    /**
     * Cooked, it gives 7 × 0.8 × 2 = 11.2 saturation and keeps only nausea, for 200 ticks (10 s).
     */
    public static final DeferredItem<Item> COOKED_TOXLACANTH = ITEMS
            .register("cooked_toxlacanth", () -> new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(7).saturationModifier(0.8F)
                    .effect(() -> new MobEffectInstance(MobEffects.CONFUSION, 200), 1.0F).build())));

    /**
     * The sherds are bare Items with default properties; nothing in this class gives them extra
     * behaviour.
     */
    public static final DeferredItem<Item> JAW_POTTERY_SHERD = ITEMS.register("jaw_pottery_sherd", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> SPIKE_POTTERY_SHERD = ITEMS.register("spike_pottery_sherd", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> STROLL_POTTERY_SHERD = ITEMS.register("stroll_pottery_sherd", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> BEAK_POTTERY_SHERD = ITEMS.register("beak_pottery_sherd", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> FALL_POTTERY_SHERD = ITEMS.register("fall_pottery_sherd", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> FOSSIL_POTTERY_SHERD = ITEMS.register("fossil_pottery_sherd", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> TIDE_POTTERY_SHERD = ITEMS.register("tide_pottery_sherd", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> HORNS_POTTERY_SHERD = ITEMS.register("horns_pottery_sherd", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> LOOT_POTTERY_SHERD = ITEMS.register("loot_pottery_sherd", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> STEAL_POTTERY_SHERD = ITEMS.register("steal_pottery_sherd", () -> new Item(new Item.Properties()));

    /**
     * Each egg spawns the WabEntities type given, resolved inside its supplier. The two ints are
     * the egg's base and spot colours as packed RGB values written in decimal.
     */
    public static final DeferredItem<SpawnEggItem> EATER_SPAWN_EGG = ITEMS.register("eater_spawn_egg", () -> new SpawnEggItem(WabEntities.EATER.get(), 6111281, 10385713, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> WALKER_SPAWN_EGG = ITEMS.register("walker_spawn_egg", () -> new SpawnEggItem(WabEntities.WALKER.get(), 5742028, 5915545, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> CRUSHER_SPAWN_EGG = ITEMS.register("crusher_spawn_egg", () -> new SpawnEggItem(WabEntities.CRUSHER.get(), 14390591, 7769740, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> GLIDER_SPAWN_EGG = ITEMS.register("glider_spawn_egg", () -> new SpawnEggItem(WabEntities.GLIDER.get(), 4305842, 8764471, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> SOARER_SPAWN_EGG = ITEMS.register("soarer_spawn_egg", () -> new SpawnEggItem(WabEntities.SOARER.get(), 2636883, 10037545, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> SURFER_SPAWN_EGG = ITEMS.register("surfer_spawn_egg", () -> new SpawnEggItem(WabEntities.SURFER.get(), 7644045, 12824430, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> CHARGER_SPAWN_EGG = ITEMS.register("charger_spawn_egg", () -> new SpawnEggItem(WabEntities.CHARGER.get(), 2910253, 9750870, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> RAIDER_SPAWN_EGG = ITEMS.register("raider_spawn_egg", () -> new SpawnEggItem(WabEntities.RAIDER.get(), 6568045, 12342934, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> PALEONTOLOGIST_SPAWN_EGG = ITEMS.register("paleontologist_spawn_egg", () -> new SpawnEggItem(WabEntities.PALEONTOLOGIST.get(), 3942947, 12486764, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> TAMER_SPAWN_EGG = ITEMS.register("tamer_spawn_egg", () -> new SpawnEggItem(WabEntities.TAMER.get(), 7487784, 9678509, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> TOXLACANTH_SPAWN_EGG = ITEMS.register("toxlacanth_spawn_egg", () -> new SpawnEggItem(WabEntities.TOXLACANTH.get(), 3971921, 2320444, (new Item.Properties())));
    public static final DeferredItem<SpawnEggItem> SNATCHER_SPAWN_EGG = ITEMS.register("snatcher_spawn_egg", () -> new SpawnEggItem(WabEntities.SNATCHER.get(), 15635004, 9944160, (new Item.Properties())));

    /**
     * DeferredColored.register hands the factory a dye value. ChargerArmor receives that dye
     * together with 6 and a stack size of one. The glider factory below builds a 100-durability
     * glider on the "hang_glider" base name.
     */
    public static final DeferredColored<ChargerArmor> CHARGER_ARMOR = DeferredColored.register(ITEMS, "charger_armor", dye -> new ChargerArmor(6, dye, (new Item.Properties()).stacksTo(1)));
    public static final DeferredColored<HangGlider> COLORED_HANG_GLIDER = DeferredColored.register(ITEMS, "hang_glider", dye -> new HangGlider((new Item.Properties()).durability(100)));

    /**
     * A BannerPatternItem points at a tag of banner patterns in WabTags rather than at one
     * pattern, so the loom offers every pattern in that tag.
     */
    public static final DeferredItem<BannerPatternItem> BONES_BANNER_PATTERN = ITEMS.register("bones_banner_pattern", () -> new BannerPatternItem(WabTags.BannerPatterns.PATTERN_ITEM_BONES, (new Item.Properties()).stacksTo(1)));
    public static final DeferredItem<BannerPatternItem> DINO_BANNER_PATTERN = ITEMS.register("dino_banner_pattern", () -> new BannerPatternItem(WabTags.BannerPatterns.PATTERN_ITEM_DINO, (new Item.Properties()).stacksTo(1)));

    /**
     * Saturation is 2 × 0.3 × 2 = 1.2. All seven effects apply every time at probability 1.0. Five
     * of them last 1200 ticks (60 s), invisibility lasts 20 ticks (1 s) and WabEffects.FEAR lasts
     * 100 ticks (5 s). stacksTo(1) is chained onto the same Properties after food is set.
     */
    public static final DeferredItem<Item> NASTY_STEW = ITEMS.register("nasty_stew", () -> new Item((new Item.Properties()).food((new FoodProperties.Builder()).nutrition(2).saturationModifier(0.3F)
            .effect(() -> new MobEffectInstance(MobEffects.CONFUSION, 1200), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.WEAKNESS, 1200), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.BLINDNESS, 1200), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.POISON, 1200), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 1200), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.INVISIBILITY, 20), 1.0F)
            .effect(() -> new MobEffectInstance(WabEffects.FEAR, 100), 1.0F).build()).stacksTo(1)));
}
