/*
 * Declares the standalone mod items in a DeferredRegister that ModBlocks also feeds with block
 * items. Entries cover drops, tools, weapons, spawn eggs, foods, a fish bucket, a smithing
 * template and five pottery sherds. Every constructor sits in a supplier and runs only when Forge
 * builds the item registry. Spawn eggs and the bucket take ModEntities RegistryObjects rather than
 * resolved types. ClientSetup later reads the sherds, the shield and the hang glider.
 */
package net.fendarix.wab.register;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.WanAncientBeastsMod;
import net.fendarix.wab.item.AncientClub;
import net.fendarix.wab.item.Chisel;
import net.fendarix.wab.item.FrozenAncientMeat;
import net.fendarix.wab.item.HangGlider;
import net.fendarix.wab.item.ReinforcedShield;

public class ModItems {

    /**
     * Shared with ModBlocks.registerBlockItem, so this register holds both these items and one
     * BlockItem per mod block; every name in it must be distinct.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "wan_ancient_beasts");

    public static final RegistryObject<Chisel> CHISEL = ITEMS.register("chisel",
            () -> new Chisel(new Item.Properties().m_41503_(64)));

    public static final RegistryObject<Item> EATER_TOOTH = ITEMS.register("eater_tooth",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CRUSHER_SPIKE = ITEMS.register("crusher_spike",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GLIDER_FEATHER = ITEMS.register("glider_feather",
            () -> new Item(new Item.Properties()));

    /**
     * ClientSetup attaches the 'hanging' model property to this item through this field.
     */
    public static final RegistryObject<HangGlider> HANG_GLIDER = ITEMS.register("hang_glider",
            () -> new HangGlider(new Item.Properties().m_41503_(100)));

    /**
     * ForgeSpawnEggItem takes the entity RegistryObject and then two colours as packed RGB ints,
     * so the entity type is resolved later rather than when the egg item is constructed.
     */
    public static final RegistryObject<ForgeSpawnEggItem> EATER_SPAWN_EGG = ITEMS.register("eater_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.EATER, 0x5D4031, 0x9E7931, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> WALKER_SPAWN_EGG = ITEMS.register("walker_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.WALKER, 0x579DCC, 0x5A4399, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> CRUSHER_SPAWN_EGG = ITEMS.register("crusher_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CRUSHER, 0xDB953F, 0x768E8C, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> GLIDER_SPAWN_EGG = ITEMS.register("glider_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GLIDER, 0x41B3B2, 0x85BC37, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> SOARER_SPAWN_EGG = ITEMS.register("soarer_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SOARER, 0x283C53, 0x992929, new Item.Properties()));

    /**
     * The tier and the two numbers are handed straight to AncientClub; the tier comes from
     * ModTiers, so that class must be loadable when this supplier runs.
     */
    public static final RegistryObject<AncientClub> ANCIENT_CLUB = ITEMS.register("ancient_club",
            () -> new AncientClub(ModTiers.EATER_TOOTH, 3, -3.1f, new Item.Properties()));

    /**
     * ClientSetup ties the 'blocking' model property to this shield through this field.
     */
    public static final RegistryObject<ReinforcedShield> REINFORCED_SHIELD = ITEMS.register("reinforced_shield",
            () -> new ReinforcedShield(new Item.Properties().m_41503_(400)));

    /**
     * SmithingTemplateItem's arguments are positional: the applies-to and ingredients lines, the
     * upgrade title, the base and additions slot descriptions, then the empty-slot icon lists for
     * each slot, so swapping two Component lines would put text in the wrong tooltip row. Each
     * line is a translatable key built by Util.m_137492_ from a prefix and a location from the
     * mod's resource helper, and the two slot descriptions get no colour.
     * WanAncientBeastsMod.instance() is called when the supplier runs, so the mod instance must
     * exist by then.
     */
    public static final RegistryObject<Item> ANCIENT_UPGRADE_SMITHING_TEMPLATE =
            ITEMS.register(
                    "ancient_upgrade_smithing_template",
                    () -> new SmithingTemplateItem(
                            Component.m_237115_(Util.m_137492_("item",WanAncientBeastsMod.instance().resource("smithing_template.ancient_upgrade.applies_to"))).m_130940_(ChatFormatting.BLUE),
                            Component.m_237115_(Util.m_137492_("item",WanAncientBeastsMod.instance().resource("smithing_template.ancient_upgrade.ingredients"))).m_130940_(ChatFormatting.BLUE),
                            Component.m_237115_(Util.m_137492_("upgrade",WanAncientBeastsMod.instance().resource("ancient_upgrade"))).m_130940_(ChatFormatting.GRAY),
                            Component.m_237115_(Util.m_137492_("item",WanAncientBeastsMod.instance().resource("smithing_template.ancient_upgrade.base_slot_description"))),
                            Component.m_237115_(Util.m_137492_("item",WanAncientBeastsMod.instance().resource("smithing_template.ancient_upgrade.additions_slot_description"))),
                            List.of(new ResourceLocation("item/empty_armor_slot_shield")),
                            List.of(WanAncientBeastsMod.instance().resource("item/empty_slot_spike"))
                    )
            );

    /**
     * FrozenAncientMeat is a custom item whose food properties use the small values 2 and 0.1F.
     * The raw and cooked meat below are plain Items with 6/8.0F and 10/15.0F and an extra
     * m_38757_() builder call.
     */
    public static final RegistryObject<FrozenAncientMeat> FROZEN_ANCIENT_MEAT = ITEMS.register("frozen_ancient_meat",
            () -> new FrozenAncientMeat(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(2)
                    .m_38758_(0.1F)
                    .m_38767_())));
    public static final RegistryObject<Item> RAW_ANCIENT_MEAT = ITEMS.register("raw_ancient_meat",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(6)
                    .m_38758_(8.0F)
                    .m_38757_()
                    .m_38767_())));
    public static final RegistryObject<Item> COOKED_ANCIENT_MEAT = ITEMS.register("cooked_ancient_meat",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(10)
                    .m_38758_(15.0F)
                    .m_38757_()
                    .m_38767_())));

    public static final RegistryObject<ForgeSpawnEggItem> TOXLACANTH_SPAWN_EGG = ITEMS.register("toxlacanth_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.TOXLACANTH, 0x3C9B51, 0x23683C, new Item.Properties()));
    /**
     * MobBucketItem receives the entity RegistryObject and suppliers for the fluid and the
     * emptying sound rather than resolved values; its properties add m_41487_(1).
     */
    public static final RegistryObject<Item> TOXLACANTH_BUCKET = ITEMS.register("toxlacanth_bucket",
            () -> new MobBucketItem(ModEntities.TOXLACANTH, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_, new Item.Properties().m_41487_(1)));
    /**
     * This food item shares the name TOXLACANTH with the entity field in ModEntities; the two are
     * different objects in different registries. Eating it applies three effects, each with
     * probability 1.0 so all three always trigger, lasting 1200, 600 and 300 ticks, that is 60, 30
     * and 15 seconds at 20 ticks per second.
     */
    public static final RegistryObject<Item> TOXLACANTH = ITEMS.register("toxlacanth",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(1)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19613_, 1200), 1.0f)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 600), 1.0f)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 300), 1.0f)
                    .m_38767_())));
    /**
     * Cooking keeps only one of the raw fish's effects, shortened from 300 to 200 ticks (10
     * seconds), alongside the larger values 7 and 0.8f.
     */
    public static final RegistryObject<Item> COOKED_TOXLACANTH = ITEMS.register("cooked_toxlacanth",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(7)
                    .m_38758_(0.8f)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200), 1.0f)
                    .m_38767_())));

    /**
     * The five sherds are plain items; ClientSetup links each one to its ModPatterns key in the
     * decorated pot lookup.
     */
    public static final RegistryObject<Item> JAW_POTTERY_SHERD = ITEMS.register("jaw_pottery_sherd",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPIKE_POTTERY_SHERD = ITEMS.register("spike_pottery_sherd",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> STROLL_POTTERY_SHERD = ITEMS.register("stroll_pottery_sherd",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BEAK_POTTERY_SHERD = ITEMS.register("beak_pottery_sherd",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FALL_POTTERY_SHERD = ITEMS.register("fall_pottery_sherd",
            () -> new Item(new Item.Properties()));

}
