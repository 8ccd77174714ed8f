// Stand-in for Minecraft's EnchantmentPredicate: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Only describes and encodes a match, with no test of an item's enchantments, unlike Minecraft's,
 * which has a containedIn check.
 */
public record EnchantmentPredicate(Optional<HolderSet<Enchantment>> enchantments, MinMaxBounds.Ints level) {
	public static final Codec<EnchantmentPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
		RegistryCodecs.homogeneousList(Registries.ENCHANTMENT).optionalFieldOf("enchantments").forGetter(EnchantmentPredicate::enchantments),
		MinMaxBounds.Ints.CODEC.optionalFieldOf("levels", MinMaxBounds.Ints.ANY).forGetter(EnchantmentPredicate::level)
	).apply(instance, EnchantmentPredicate::new));

	public EnchantmentPredicate(Holder<Enchantment> enchantment, MinMaxBounds.Ints level) {
		this(Optional.of(HolderSet.direct(enchantment)), level);
	}
}
