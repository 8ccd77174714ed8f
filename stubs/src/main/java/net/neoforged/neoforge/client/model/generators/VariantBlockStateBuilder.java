// Stand-in for NeoForge's VariantBlockStateBuilder: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.model.generators;

public class VariantBlockStateBuilder {
}
