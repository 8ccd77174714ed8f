// Stand-in for FML's ModConfig: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.config;

public class ModConfig {
}
