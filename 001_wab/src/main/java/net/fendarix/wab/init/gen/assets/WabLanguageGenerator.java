/*
 * Builds the en_us language file for the wan_ancient_beasts namespace when data generation calls
 * addTranslations. Entity types, items, blocks and mob effects are walked from the Forge
 * registries, and enchantments from WabEnchantments. Each loop keeps only entries in that
 * namespace and makes a display name from the id path with autoName. Hand-written keys follow for
 * the creative tab, smithing upgrade, maps, advancements, death messages, key bindings and a
 * recipe category, and sound subtitles from WabSoundsGenerator come last. LanguageProvider rejects
 * a key added twice, so the filters in the registry loops keep each key to a single source.
 */
package net.fendarix.wab.init.gen.assets;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BannerPatternItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraftforge.common.data.LanguageProvider;
import net.minecraftforge.registries.ForgeRegistries;
import net.fendarix.wab.init.world.WabEnchantments;

public class WabLanguageGenerator extends LanguageProvider {

    /**
     * Passes the mod id and the en_us locale, so LanguageProvider writes the result as the en_us
     * file under that mod id's lang assets.
     */
    public WabLanguageGenerator(PackOutput output) {
        super(output, "wan_ancient_beasts", "en_us");
    }

    @Override
    protected void addTranslations() {
        // Entity names come straight from the id path, so a path of "eater" becomes "Eater".
        ForgeRegistries.ENTITY_TYPES.getEntries().forEach(e -> {
            if(!e.getKey().m_135782_().m_135827_().equals("wan_ancient_beasts")) return;
            add(e.getValue(), autoName(e.getKey().m_135782_().m_135815_()));
        });

        ForgeRegistries.ITEMS.getEntries().forEach(e -> {
            if(!e.getKey().m_135782_().m_135827_().equals("wan_ancient_beasts")) return;
            // A plain BlockItem shares its block's description id, and the block loop below
            // already adds that key, so adding it here would throw a duplicate-key error.
            // ItemNameBlockItem and SolidBucketItem are kept because they get their own item
            // entry.
            if(e.getValue() instanceof BlockItem && !(e.getValue() instanceof ItemNameBlockItem) && !(e.getValue() instanceof SolidBucketItem)) return;
            if(e.getValue() instanceof SmithingTemplateItem) {
                // Strips the suffix so that "x_armor_trim_smithing_template" yields the pattern id
                // "x". That id keys a trim_pattern entry instead of the item itself, and the
                // template item gets no name entry here.
                String id = e.getKey().m_135782_().m_135815_().replace("_armor_trim_smithing_template", "");
                add("trim_pattern.wan_ancient_beasts." + id, autoName(id));
                return;
            }
            if(e.getValue() instanceof BannerPatternItem bpi) {
                // Every banner pattern item gets the same "Banner Pattern" name. What tells them
                // apart is the ".desc" line added next.
                add(e.getValue(), "Banner Pattern");
                // Keeps only the last "/"-separated segment of the pattern path, so a path "a/b"
                // gives "b" for both the description and the per-color keys.
                String[] path = bpi.m_220010_().f_203868_().m_135815_().split("/");
                add("item.wan_ancient_beasts." + e.getKey().m_135782_().m_135815_() + ".desc", autoName(path[path.length-1]));
                // Adds one banner-layer name per dye color. With a color string "red" and segment
                // "claw", the key ends in ".claw.red" and the name is "Red Claw".
                for(DyeColor color : DyeColor.values()) {
                    add("block.minecraft.banner.wan_ancient_beasts." + path[path.length-1] + "." + color.m_7912_(), autoName(color.m_7912_() + "_" + path[path.length-1]));
                }
                return;
            }
            // Remaining items, including the block items let through above, are named from their
            // id path.
            add(e.getValue(), autoName(e.getKey().m_135782_().m_135815_()));
        });

        ForgeRegistries.BLOCKS.getEntries().forEach(e -> {
            if(!e.getKey().m_135782_().m_135827_().equals("wan_ancient_beasts")) return;
            // Wall sign variants report the same description id as their standing sign, so naming
            // them too would repeat that key and fail.
            if(e.getValue() instanceof WallSignBlock || e.getValue() instanceof WallHangingSignBlock) return;
            add(e.getValue(), autoName(e.getKey().m_135782_().m_135815_()));
        });

        ForgeRegistries.MOB_EFFECTS.getEntries().forEach(e -> {
            if(!e.getKey().m_135782_().m_135827_().equals("wan_ancient_beasts")) return;
            add(e.getValue(), autoName(e.getKey().m_135782_().m_135815_()));
        });

        // Enchantments are read from the mod's own register instead of a Forge registry. The
        // namespace check is repeated so that only wan_ancient_beasts ids are named.
        WabEnchantments.ENCHANTMENTS.getEntries().forEach(e -> {
            ResourceLocation id = e.getId();
            // A null id is skipped before its namespace is read, which would otherwise throw.
            if(id == null || !id.m_135827_().equals("wan_ancient_beasts")) return;
            add(e.get(), autoName(id.m_135815_()));
        });

        add("itemGroup.wan_ancient_beasts.items", "Wan Ancient Beasts");
        add("upgrade.wan_ancient_beasts.ancient_upgrade", "Ancient Upgrade"); //The smithing template

        add("container.paleo_table", "Paleo Table");
        add("entity.minecraft.villager.wan_ancient_beasts.paleontologist", "Paleontologist");
        add("item.wan_ancient_beasts.smithing_template.ancient_upgrade.additions_slot_description", "Add Crusher Spike");
        add("item.wan_ancient_beasts.smithing_template.ancient_upgrade.applies_to", "Shield");
        add("item.wan_ancient_beasts.smithing_template.ancient_upgrade.base_slot_description", "Add shield");
        add("item.wan_ancient_beasts.smithing_template.ancient_upgrade.ingredients", "Crusher Spike");

        add("block.wan_ancient_beasts.beast_egg.decorative", "Decorative");

        add("enchantment.wan_ancient_beasts.hunter_mark.desc", "Increases damage against ancient mobs such as Sniffers and Eaters");
        add("enchantment.wan_ancient_beasts.blood_thirst.desc", "Increases damage when you have at least one effect");
        add("enchantment.wan_ancient_beasts.life_steal.desc", "Heal you of half a heart when you attack a mob");

        // Each structure name becomes "<Name> Map", so "ice_spike_castle" gives "Ice Spike Castle
        // Map".
        for(String map : new String[]{"digsite", "mesa_temple", "desert_ruins", "ice_spike_castle", "abandoned_village", "ancient_nest", "dead_coral", "ruined_castle", "training_outpost", "primal_log"}) {
            add("filled_map." + map, autoName(map) + " Map");
        }

        add("advancements.beasts.root.title", "Wan's Ancient Beasts");
        add("advancements.beasts.root.description", "Welcome to Wan's Ancient Beasts, your journey starts here");
        add("advancements.beasts.bred_all_beasts.title", "Life Will Find a Way");
        add("advancements.beasts.bred_all_beasts.description", "Breed all Ancient mobs");
        add("advancements.beasts.eater_kill_goat.title", "Where’s the Goat?");
        add("advancements.beasts.eater_kill_goat.description", "Make an Eater kill a Goat");
        add("advancements.beasts.fly_soarer.title", "Sky’s the limi.. wait what?");
        add("advancements.beasts.fly_soarer.description", "Fly with the Soarer");
        add("advancements.beasts.glider_dance.title", "Funky Moves");
        add("advancements.beasts.glider_dance.description", "Make a Glider dance with a jukebox");
        add("advancements.beasts.walker_chest.title", "Strolling Storage");
        add("advancements.beasts.walker_chest.description", "Equip a Walker with a chest");
        add("advancements.beasts.eater_fear.title", "Don't Move a Muscle");
        add("advancements.beasts.eater_fear.description", "Get effect Fear from Eater");
        add("advancements.beasts.paleontologist_trade.title", "Digging Deals");
        add("advancements.beasts.paleontologist_trade.description", "Trade with a wandering Paleontologist");
        add("advancements.beasts.get_all_skulls.title", "Home Museum");
        add("advancements.beasts.get_all_skulls.description", "Get all the beast skulls");
        add("advancements.beasts.quick_sand_fall.title", "Don't Panic, Don't move");
        add("advancements.beasts.quick_sand_fall.description", "Fall into Quick Sand");
        add("advancements.beasts.surfer_max_jump.title", "I believe i can fly");
        add("advancements.beasts.surfer_max_jump.description", "Jump with the maximum power with Surfer");
        add("advancements.beasts.surfer_colors.title", "Lively Reef");
        add("advancements.beasts.surfer_colors.description", "Get all the Surfer variants");
        add("advancements.beasts.silver_surfer.title", "Herald of water");
        add("advancements.beasts.silver_surfer.description", "Name a Surfer 'silver'");
        add("advancements.beasts.tame_charger.title", "Hell Rodeo");
        add("advancements.beasts.tame_charger.description", "Tame a Charger");
        add("advancements.beasts.charger_charge.title", "Pamplona");
        add("advancements.beasts.charger_charge.description", "Charge and hit a target with Charger");
        add("advancements.beasts.raider_pacify.title", "We friends now?");
        add("advancements.beasts.raider_pacify.description", "Pacify a Raider with Ancient meat");
        add("advancements.beasts.blow_raider_horns.title", "Thunder Roar");
        add("advancements.beasts.blow_raider_horns.description", "Blow all raider horns");
        add("advancements.beasts.snatcher_shoulder.title", "Living BackPack");
        add("advancements.beasts.snatcher_shoulder.description", "Take Snatcher on your shoulders");
        add("advancements.beasts.snatcher_steal.title", "Swiper don’t Swipe");
        add("advancements.beasts.snatcher_steal.description", "Steal items from a loot chest with Snatcher");

        // In vanilla death messages, %1$s is filled with the victim's name, and in the ".player"
        // form %2$s is filled with the entity they were fighting.
        add("death.attack.crusher_spike", "%1$s died in crusher spikes");
        add("death.attack.crusher_spike.player", "%1$s died in crusher spikes whilst fighting %2$s");

        add("death.attack.quick_sand", "%1$s died in quick sand");
        add("death.attack.quick_sand.player", "%1$s died in quick sand whilst fighting %2$s");

        add("key.categories.wan_ancient_beasts", "Wan's Ancient Beasts");
        add("key.wan_ancient_beasts.special_ability", "Special Ability");
        add("key.messages.wan_ancient_beasts.special_ability.not_enough_oxygen", "Surfer hasn't enough oxygen");

        add("recipe_category.wan_ancient_beasts.crushing", "Crusher Crushing");

        // Adds every subtitle pair from WabSoundsGenerator through the same add. Any key there
        // that matches one added above would throw, since add rejects duplicates.
        WabSoundsGenerator.DEFAULT_TRANSLATIONS.forEach(this::add);
    }

    /**
     * Splits on "_" and upper-cases the first letter of each part, so "dead_coral" becomes "Dead
     * Coral". A part that is already capitalized stays the same, and the rest of each part is kept
     * unchanged.
     */
    public String autoName(String id) {
        String[] words = id.split("_");
        for(int i = 0; i < words.length; i++) {
            // An empty part, from an empty id, a leading underscore or a doubled underscore, makes
            // substring(0, 1) throw StringIndexOutOfBoundsException. Trailing underscores are
            // dropped by split before this loop.
            words[i] = words[i].substring(0, 1).toUpperCase() + words[i].substring(1);
        }
        return String.join(" ", words);
    }
}
