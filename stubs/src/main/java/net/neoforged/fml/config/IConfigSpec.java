// Stand-in for FML's IConfigSpec: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
