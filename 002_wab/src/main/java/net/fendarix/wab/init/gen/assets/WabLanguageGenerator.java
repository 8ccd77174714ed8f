/*
 * Fills the en_us language file for the mod during data generation. addTranslations first scans
 * the built-in entity type, item, block and mob effect registries for entries in the
 * "wan_ancient_beasts" namespace and derives their display names from registry paths through
 * autoName, with special cases for smithing templates, banner patterns, plain block items and wall
 * signs. It then adds enchantment names, fixed interface, map, advancement, death-message,
 * key-binding and recipe-category strings, and finally the sound subtitles held by
 * WabSoundsGenerator. Because it reads the live registries, it only names entries that are
 * registered by the time data generation runs.
 */
package net.fendarix.wab.init.gen.assets;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BannerPatternItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.fendarix.wab.init.data.WabEnchantments;

public class WabLanguageGenerator extends LanguageProvider {
    public WabLanguageGenerator(PackOutput output) {
        // Output is the en_us file for this mod namespace; every key below must be unique within
        // it.
        super(output, "wan_ancient_beasts", "en_us");
    }

    @Override
    protected void addTranslations() {
        // An entity path such as "eater" becomes "Eater".
        BuiltInRegistries.ENTITY_TYPE.entrySet().forEach(e -> {
            if (!e.getKey().location().getNamespace().equals("wan_ancient_beasts")) return;
            this.add(e.getValue(), autoName(e.getKey().location().getPath()));
        });
        BuiltInRegistries.ITEM.entrySet().forEach(e -> {
            if (!e.getKey().location().getNamespace().equals("wan_ancient_beasts")) return;
            // A plain BlockItem takes its block's description key, and the block loop below
            // already adds that key, so adding it again would repeat a key. ItemNameBlockItem and
            // SolidBucketItem keep item-style keys, so they are still named here.
            if (e.getValue() instanceof BlockItem && !(e.getValue() instanceof ItemNameBlockItem) && !(e.getValue() instanceof SolidBucketItem)) return;
            if (e.getValue() instanceof SmithingTemplateItem) {
                // For a path such as "sniff_armor_trim_smithing_template", id becomes "sniff": the
                // trim pattern key gets "Sniff" and the item gets "Sniff Armor Trim Smithing
                // Template". A path without that suffix is used whole as id.
                String id = e.getKey().location().getPath().replace("_armor_trim_smithing_template", "");
                this.add("trim_pattern.wan_ancient_beasts." + id, autoName(id));
                this.add(e.getValue(), autoName(e.getKey().location().getPath()));
                return;
            }
            if (e.getValue() instanceof BannerPatternItem bpi) {
                // Every banner pattern item shows the same name; what tells them apart is the
                // ".desc" line built from the last segment of the pattern's key path.
                this.add(e.getValue(), "Banner Pattern");
                String[] path = bpi.getBannerPattern().location().getPath().split("/");
                this.add("item.wan_ancient_beasts." + e.getKey().location().getPath() + ".desc", autoName(path[path.length - 1]));
                // Adds one line for each of the 16 dye colors. For a pattern path ending in
                // "bones", light blue gives key
                // "block.minecraft.banner.wan_ancient_beasts.bones.light_blue" with text "Light
                // Blue Bones".
                for (DyeColor color : DyeColor.values()) {
                    this.add("block.minecraft.banner.wan_ancient_beasts." + path[path.length - 1] + "." + color.getSerializedName(), autoName(color.getSerializedName() + "_" + path[path.length - 1]));
                }
                return;
            }
            this.add(e.getValue(), autoName(e.getKey().location().getPath()));
        });
        BuiltInRegistries.BLOCK.entrySet().forEach(e -> {
            if (!e.getKey().location().getNamespace().equals("wan_ancient_beasts")) return;
            // Wall sign and wall hanging sign blocks resolve their description key through their
            // item to the standing sign's key. Adding them would repeat a key the standing sign
            // already adds.
            if (e.getValue() instanceof WallSignBlock || e.getValue() instanceof WallHangingSignBlock) return;
            this.add(e.getValue(), autoName(e.getKey().location().getPath()));
        });
        BuiltInRegistries.MOB_EFFECT.entrySet().forEach(e -> {
            if (!e.getKey().location().getNamespace().equals("wan_ancient_beasts")) return;
            this.add(e.getValue(), autoName(e.getKey().location().getPath()));
        });

        // Enchantments are referred to only by ResourceKey, not read from a built-in registry, so
        // each key is built by hand under the fixed namespace. For example, "hunter_mark" becomes
        // "Hunter Mark".
        for (ResourceKey<Enchantment> incantesimo : List.of(
                WabEnchantments.HUNTER_MARK,
                WabEnchantments.BLOOD_THIRST,
                WabEnchantments.LIFE_STEAL,
                WabEnchantments.PRESERVATION,
                WabEnchantments.TREASURE_HUNTER,
                WabEnchantments.EGG_THIEF
        )) {
            String id = incantesimo.location().getPath();
            this.add("enchantment.wan_ancient_beasts." + id, autoName(id));
        }
        // Descriptions for only three enchantments are set here; the other three follow further
        // down, and the order of add calls does not matter.
        this.add("enchantment.wan_ancient_beasts.preservation.desc", "The suspicious block takes fewer brushes to give up its loot");
        this.add("enchantment.wan_ancient_beasts.treasure_hunter.desc", "Better loot when brushing suspicious blocks");
        this.add("enchantment.wan_ancient_beasts.egg_thief.desc", "Better chance of finding eggs when brushing");

        this.add("itemGroup.wan_ancient_beasts.items", "Wan Ancient Beasts");
        this.add("upgrade.wan_ancient_beasts.ancient_upgrade", "Ancient Upgrade");
        this.add("container.paleo_table", "Paleo Table");
        this.add("entity.minecraft.villager.wan_ancient_beasts.paleontologist", "Paleontologist");
        this.add("item.wan_ancient_beasts.smithing_template.ancient_upgrade.additions_slot_description", "Add Crusher Spike");
        this.add("item.wan_ancient_beasts.smithing_template.ancient_upgrade.applies_to", "Shield");
        this.add("item.wan_ancient_beasts.smithing_template.ancient_upgrade.base_slot_description", "Add shield");
        this.add("item.wan_ancient_beasts.smithing_template.ancient_upgrade.ingredients", "Crusher Spike");
        this.add("block.wan_ancient_beasts.beast_egg.decorative", "Decorative");
        this.add("enchantment.wan_ancient_beasts.hunter_mark.desc", "Increases damage against ancient mobs such as Sniffers and Eaters");
        this.add("enchantment.wan_ancient_beasts.blood_thirst.desc", "Increases damage when you have at least one effect");
        this.add("enchantment.wan_ancient_beasts.life_steal.desc", "Heal you of half a heart when you attack a mob");
        // Each map name gets a " Map" suffix, e.g. "ice_spike_castle" becomes "Ice Spike Castle
        // Map".
        for (String map : new String[]{"digsite", "mesa_temple", "desert_ruins", "ice_spike_castle", "abandoned_village", "ancient_nest", "dead_coral", "ruined_castle", "training_outpost", "primal_log"}) {
            this.add("filled_map." + map, autoName(map) + " Map");
        }

        this.add("advancements.beasts.root.title", "Wan's Ancient Beasts");
        this.add("advancements.beasts.root.description", "Welcome to Wan's Ancient Beasts, your journey starts here");
        this.add("advancements.beasts.bred_all_beasts.title", "Life Will Find a Way");
        this.add("advancements.beasts.bred_all_beasts.description", "Breed all Ancient mobs");
        this.add("advancements.beasts.eater_kill_goat.title", "Where\u2019s the Goat?");
        this.add("advancements.beasts.eater_kill_goat.description", "Make an Eater kill a Goat");
        this.add("advancements.beasts.fly_soarer.title", "Sky\u2019s the limi.. wait what?");
        this.add("advancements.beasts.fly_soarer.description", "Fly with the Soarer");
        this.add("advancements.beasts.glider_dance.title", "Funky Moves");
        this.add("advancements.beasts.glider_dance.description", "Make a Glider dance with a jukebox");
        this.add("advancements.beasts.walker_chest.title", "Strolling Storage");
        this.add("advancements.beasts.walker_chest.description", "Equip a Walker with a chest");
        this.add("advancements.beasts.eater_fear.title", "Don't Move a Muscle");
        this.add("advancements.beasts.eater_fear.description", "Get effect Fear from Eater");
        this.add("advancements.beasts.paleontologist_trade.title", "Digging Deals");
        this.add("advancements.beasts.paleontologist_trade.description", "Trade with a wandering Paleontologist");
        this.add("advancements.beasts.get_all_skulls.title", "Home Museum");
        this.add("advancements.beasts.get_all_skulls.description", "Get all the beast skulls");
        this.add("advancements.beasts.quick_sand_fall.title", "Don't Panic, Don't move");
        this.add("advancements.beasts.quick_sand_fall.description", "Fall into Quick Sand");
        this.add("advancements.beasts.surfer_max_jump.title", "I believe i can fly");
        this.add("advancements.beasts.surfer_max_jump.description", "Jump with the maximum power with Surfer");
        this.add("advancements.beasts.surfer_colors.title", "Lively Reef");
        this.add("advancements.beasts.surfer_colors.description", "Get all the Surfer variants");
        this.add("advancements.beasts.silver_surfer.title", "Herald of water");
        this.add("advancements.beasts.silver_surfer.description", "Name a Surfer 'silver'");
        this.add("advancements.beasts.tame_charger.title", "Hell Rodeo");
        this.add("advancements.beasts.tame_charger.description", "Tame a Charger");
        this.add("advancements.beasts.charger_charge.title", "Pamplona");
        this.add("advancements.beasts.charger_charge.description", "Charge and hit a target with Charger");
        this.add("advancements.beasts.raider_pacify.title", "We friends now?");
        this.add("advancements.beasts.raider_pacify.description", "Pacify a Raider with Ancient meat");
        this.add("advancements.beasts.blow_raider_horns.title", "Thunder Roar");
        this.add("advancements.beasts.blow_raider_horns.description", "Blow all raider horns");
        this.add("advancements.beasts.snatcher_shoulder.title", "Living BackPack");
        this.add("advancements.beasts.snatcher_shoulder.description", "Take Snatcher on your shoulders");
        this.add("advancements.beasts.snatcher_steal.title", "Swiper don\u2019t Swipe");
        this.add("advancements.beasts.snatcher_steal.description", "Steal items from a loot chest with Snatcher");

        // %1$s is the entity that died; the ".player" variant also fills %2$s with the entity it
        // was fighting.
        this.add("death.attack.crusherSpike", "%1$s died in crusher spikes");
        this.add("death.attack.crusherSpike.player", "%1$s died in crusher spikes whilst fighting %2$s");
        this.add("death.attack.quickSand", "%1$s died in quick sand");
        this.add("death.attack.quickSand.player", "%1$s died in quick sand whilst fighting %2$s");

        this.add("key.categories.wan_ancient_beasts", "Wan's Ancient Beasts");
        this.add("key.wan_ancient_beasts.special_ability", "Special Ability");
        this.add("key.messages.wan_ancient_beasts.special_ability.not_enough_oxygen", "Surfer hasn't enough oxygen");

        this.add("recipe_category.wan_ancient_beasts.crushing", "Crusher Crushing");

        // Each sound subtitle pair is added last. A key that matched one added above would be a
        // repeat within this file.
        WabSoundsGenerator.DEFAULT_TRANSLATIONS.forEach(this::add);
    }

    /**
     * Splits on underscores, capitalises the first character of each word and leaves the rest as
     * is, e.g. "egg_thief" becomes "Egg Thief". An empty id, or one with a leading, trailing or
     * doubled underscore, yields an empty word, and substring(0, 1) then throws
     * StringIndexOutOfBoundsException.
     */
    public String autoName(String id) {
        String[] words = id.split("_");
        for (int i = 0; i < words.length; i++) {
            words[i] = words[i].substring(0, 1).toUpperCase() + words[i].substring(1);
        }
        return String.join(" ", words);
    }
}
