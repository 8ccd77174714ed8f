// Stand-in for Minecraft's SmithingTemplateItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.armortrim.TrimPattern;

public class SmithingTemplateItem extends Item {
	private final Component appliesTo;
	private final Component ingredients;
	private final Component upgradeDescription;
	private final Component baseSlotDescription;
	private final Component additionsSlotDescription;
	private final List<ResourceLocation> baseSlotEmptyIcons;
	private final List<ResourceLocation> additionalSlotEmptyIcons;

	public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription, Component additionsSlotDescription, List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
		super(new Item.Properties());
		this.appliesTo = appliesTo;
		this.ingredients = ingredients;
		this.upgradeDescription = upgradeDescription;
		this.baseSlotDescription = baseSlotDescription;
		this.additionsSlotDescription = additionsSlotDescription;
		this.baseSlotEmptyIcons = baseSlotEmptyIcons;
		this.additionalSlotEmptyIcons = additionalSlotEmptyIcons;
	}

	public static SmithingTemplateItem createArmorTrimTemplate(ResourceKey<TrimPattern> key) {
		// Both icon lists are empty here, so empty smithing slots show no placeholder icons,
		// unlike Minecraft, which fills them with armour and trim-material icons.
		return new SmithingTemplateItem(
				Component.translatable(Util.makeDescriptionId("item", ResourceLocation.withDefaultNamespace("smithing_template.armor_trim.applies_to"))),
				Component.translatable(Util.makeDescriptionId("item", ResourceLocation.withDefaultNamespace("smithing_template.armor_trim.ingredients"))),
				Component.translatable(Util.makeDescriptionId("trim_pattern", key.location())),
				Component.translatable(Util.makeDescriptionId("item", ResourceLocation.withDefaultNamespace("smithing_template.armor_trim.base_slot_description"))),
				Component.translatable(Util.makeDescriptionId("item", ResourceLocation.withDefaultNamespace("smithing_template.armor_trim.additions_slot_description"))),
				List.of(),
				List.of());
	}
}
