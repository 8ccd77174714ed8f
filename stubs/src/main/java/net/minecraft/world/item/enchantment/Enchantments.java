// Stand-in for Minecraft's Enchantments: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;

public class Enchantments {
	public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
	public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
	public static final ResourceKey<Enchantment> LOOTING = key("looting");

	/**
	 * Only these three enchantments are registered here, unlike Minecraft, whose bootstrap
	 * registers every vanilla enchantment.
	 */
	public static void bootstrap(BootstrapContext<Enchantment> context) {
		// the supported items are item tags, which the stand-in does not load; the sets are left empty
		register(context, SILK_TOUCH, Enchantment.enchantment(Enchantment.definition(HolderSet.direct(), 1, 1, Enchantment.dynamicCost(15, 0), Enchantment.dynamicCost(65, 0), 8, EquipmentSlotGroup.MAINHAND)));
		register(context, FORTUNE, Enchantment.enchantment(Enchantment.definition(HolderSet.direct(), 2, 3, Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 4, EquipmentSlotGroup.MAINHAND)));
		register(context, LOOTING, Enchantment.enchantment(Enchantment.definition(HolderSet.direct(), 2, 3, Enchantment.dynamicCost(15, 9), Enchantment.dynamicCost(65, 9), 4, EquipmentSlotGroup.MAINHAND)));
	}

	private static void register(BootstrapContext<Enchantment> context, ResourceKey<Enchantment> key, Enchantment.Builder builder) {
		context.register(key, builder.build(key.location()));
	}

	private static ResourceKey<Enchantment> key(String path) {
		return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(path));
	}
}
