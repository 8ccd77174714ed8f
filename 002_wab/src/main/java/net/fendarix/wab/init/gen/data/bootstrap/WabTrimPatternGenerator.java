/*
 * Registers two armor trim patterns, each tied to its smithing template item. register takes the
 * asset id and the description from the trim key, so a key's location yields the translation key
 * trim_pattern.<namespace>.<path>.
 */
package net.fendarix.wab.init.gen.data.bootstrap;

import net.minecraft.Util;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.neoforged.neoforge.registries.DeferredItem;
import net.fendarix.wab.init.data.WabTrims;
import net.fendarix.wab.init.world.WabItems;

public class WabTrimPatternGenerator {

	public static void bootstrap(BootstrapContext<TrimPattern> context) {
		register(context, WabItems.SNIFF_ARMOR_TRIM_SMITHING_TEMPLATE, WabTrims.SNIFF);
		register(context, WabItems.SPIKE_ARMOR_TRIM_SMITHING_TEMPLATE, WabTrims.SPIKE);
	}

	private static void register(BootstrapContext<TrimPattern> context, DeferredItem<?> item, ResourceKey<TrimPattern> key) {
		// The final false marks the pattern as not a decal.
		TrimPattern trimPattern = new TrimPattern(key.location(), item, Component.translatable(Util.makeDescriptionId("trim_pattern", key.location())), false);
		context.register(key, trimPattern);
	}
}
