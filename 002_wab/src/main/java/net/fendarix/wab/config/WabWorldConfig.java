/*
 * Builds the creature settings in a static block as one NeoForge config spec: each creature gets
 * its own section, and each setting is a bounded number with a default. The typed fields keep
 * handles for reading single values, while CONFIG holds the finished spec. CONFIG is complete only
 * after the static block ends, by which point every field has been assigned.
 */
package net.fendarix.wab.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/*
 *  Values of the Ancient Beasts config
 */
public class WabWorldConfig {

    /**
     * Built last from the same builder, so it covers every value defined in the static block.
     */
    public static final ModConfigSpec CONFIG;

    /**
     * Each handle is read through get() once the config is loaded; the spec checks a value from
     * the file against the bounds given to defineInRange.
     */
    public static final ModConfigSpec.DoubleValue SNIFFER_HEALTH;
    public static final ModConfigSpec.DoubleValue SNIFFER_ARMOR;
    public static final ModConfigSpec.DoubleValue SNIFFER_ARMOR_TOUGHNESS;

    public static final ModConfigSpec.DoubleValue EATER_HEALTH;
    public static final ModConfigSpec.DoubleValue EATER_DAMAGE;
    public static final ModConfigSpec.DoubleValue EATER_ARMOR;
    public static final ModConfigSpec.DoubleValue EATER_ARMOR_TOUGHNESS;

    public static final ModConfigSpec.DoubleValue WALKER_HEALTH;
    public static final ModConfigSpec.DoubleValue WALKER_ARMOR;
    public static final ModConfigSpec.DoubleValue WALKER_ARMOR_TOUGHNESS;

    public static final ModConfigSpec.DoubleValue CRUSHER_HEALTH;
    public static final ModConfigSpec.DoubleValue CRUSHER_DAMAGE;
    public static final ModConfigSpec.DoubleValue CRUSHER_ARMOR;
    public static final ModConfigSpec.DoubleValue CRUSHER_ARMOR_TOUGHNESS;

    public static final ModConfigSpec.DoubleValue GLIDER_HEALTH;

    public static final ModConfigSpec.DoubleValue SOARER_HEALTH;
    public static final ModConfigSpec.DoubleValue SOARER_DAMAGE;

    public static final ModConfigSpec.DoubleValue SURFER_HEALTH;

    public static final ModConfigSpec.DoubleValue CHARGER_HEALTH;
    public static final ModConfigSpec.DoubleValue CHARGER_DAMAGE;
    public static final ModConfigSpec.DoubleValue CHARGER_ARMOR;
    public static final ModConfigSpec.DoubleValue CHARGER_ARMOR_TOUGHNESS;

    public static final ModConfigSpec.DoubleValue RAIDER_HEALTH;
    public static final ModConfigSpec.DoubleValue RAIDER_DAMAGE;
    public static final ModConfigSpec.DoubleValue RAIDER_ARMOR;
    public static final ModConfigSpec.DoubleValue RAIDER_ARMOR_TOUGHNESS;

    public static final ModConfigSpec.DoubleValue SNATCHER_HEALTH;

    static {
        // One builder collects every section, so its push and pop calls must stay balanced,
        // because each push opens a nested path that the following keys fall under.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Key names such as health repeat in every section and are kept apart only by the pushed
        // path, which gives sniffer.health, eater.health and so on.
        builder.comment("Sniffer Attributes").push("sniffer");
        // Health ranges from 1 to 1024, armor from 0 to 30, toughness from 0 to 20 and damage from
        // 0 to 1024; every section below reuses these same bounds.
        SNIFFER_HEALTH = builder.comment("Sniffer health [default: 75]")
                .defineInRange("health", 75.0, 1, 1024);
        SNIFFER_ARMOR = builder.comment("Sniffer armor [default: 3]")
                .defineInRange("armor", 3.0, 0, 30);
        SNIFFER_ARMOR_TOUGHNESS = builder.comment("Sniffer armor toughness [default: 1]")
                .defineInRange("armorToughness", 1.0, 0, 20);
        // Without this pop, the eater keys would nest under sniffer.
        builder.pop();
        builder.comment("Eater Attributes").push("eater");
        EATER_HEALTH = builder.comment("Eater health [default: 100]")
                .defineInRange("health", 100.0, 1, 1024);
        EATER_DAMAGE = builder.comment("Eater attack damage [default: 30]")
                .defineInRange("damage", 30.0, 0, 1024);
        EATER_ARMOR = builder.comment("Eater armor [default: 5]")
                .defineInRange("armor", 6.0, 0, 30);
        EATER_ARMOR_TOUGHNESS = builder.comment("Eater armor toughness [default: 2]")
                .defineInRange("armorToughness", 2.0, 0, 20);
        builder.pop();
        builder.comment("Walker Attributes").push("walker");
        WALKER_HEALTH = builder.comment("Walker health [default: 200]")
                .defineInRange("health", 200.0, 1, 1024);
        WALKER_ARMOR = builder.comment("Walker armor [default: 5]")
                .defineInRange("armor", 10.0, 0, 30);
        WALKER_ARMOR_TOUGHNESS = builder.comment("Walker armor toughness [default: 4]")
                .defineInRange("armorToughness", 4.0, 0, 20);
        builder.pop();
        builder.comment("Crusher Attributes").push("crusher");
        CRUSHER_HEALTH = builder.comment("Crusher health [default: 40]")
                .defineInRange("health", 40.0, 1, 1024);
        CRUSHER_DAMAGE = builder.comment("Crusher attack damage [default: 10]")
                .defineInRange("damage", 10.0, 0, 1024);
        CRUSHER_ARMOR = builder.comment("Crusher armor [default: 20]")
                .defineInRange("armor", 20.0, 0, 30);
        CRUSHER_ARMOR_TOUGHNESS = builder.comment("Crusher armor toughness [default: 4]")
                .defineInRange("armorToughness", 4.0, 0, 20);
        builder.pop();
        builder.comment("Glider Attributes").push("glider");
        // Glider, surfer and snatcher sections each hold a single health key.
        GLIDER_HEALTH = builder.comment("Glider health [default: 25]")
                .defineInRange("health", 25.0, 1, 1024);
        builder.pop();
        builder.comment("Soarer Attributes").push("soarer");
        SOARER_HEALTH = builder.comment("Soarer health [default: 40]")
                .defineInRange("health", 40.0, 1, 1024);
        SOARER_DAMAGE = builder.comment("Soarer attack damage [default: 15]")
                .defineInRange("damage", 15.0, 0, 1024);
        builder.pop();
        builder.comment("Surfer Attributes").push("surfer");
        SURFER_HEALTH = builder.comment("Surfer health [default: 30]")
                .defineInRange("health", 30.0, 1, 1024);
        builder.pop();
        builder.comment("Charger Attributes").push("charger");
        CHARGER_HEALTH = builder.comment("Charger health [default: 80]")
                .defineInRange("health", 80.0, 1, 1024);
        CHARGER_ARMOR = builder.comment("Charger armor [default: 4]")
                .defineInRange("armor", 4.0, 0, 30);
        CHARGER_ARMOR_TOUGHNESS = builder.comment("Charger armor toughness [default: 2]")
                .defineInRange("armorToughness", 2.0, 0, 20);
        // Damage is defined after armor and toughness here, unlike the eater and crusher sections,
        // so it comes last in this section of the file; the order of the field declarations has no
        // effect on the file.
        CHARGER_DAMAGE = builder.comment("Charger attack damage [default: 15]")
                .defineInRange("damage", 15.0, 0, 1024);
        builder.pop();
        builder.comment("Raider Attributes").push("raider");
        RAIDER_HEALTH = builder.comment("Raider health [default: 60]")
                .defineInRange("health", 60.0, 1, 1024);
        RAIDER_ARMOR = builder.comment("Raider armor [default: 4]")
                .defineInRange("armor", 4.0, 0, 30);
        RAIDER_ARMOR_TOUGHNESS = builder.comment("Raider armor toughness [default: 2]")
                .defineInRange("armorToughness", 2.0, 0, 20);
        RAIDER_DAMAGE = builder.comment("Raider attack damage [default: 12]")
                .defineInRange("damage", 12.0, 0, 1024);
        builder.pop();
        builder.comment("Snatcher Attributes").push("snatcher");
        SNATCHER_HEALTH = builder.comment("Snatcher health [default: 10]")
                .defineInRange("health", 10.0, 1, 1024);
        builder.pop();

        // Comes after the last pop, so every pushed section is closed when the spec is built.
        CONFIG = builder.build();
    }
}
