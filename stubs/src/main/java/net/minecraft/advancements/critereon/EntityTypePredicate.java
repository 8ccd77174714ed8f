// Stand-in for Minecraft's EntityTypePredicate: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/**
 * Cannot test an entity type in this stub, unlike Minecraft's, which has a matches check.
 */
public record EntityTypePredicate(HolderSet<EntityType<?>> types) {
	public static final Codec<EntityTypePredicate> CODEC = RegistryCodecs.homogeneousList(Registries.ENTITY_TYPE).xmap(EntityTypePredicate::new, EntityTypePredicate::types);

	public static EntityTypePredicate of(EntityType<?> type) {
		return new EntityTypePredicate(HolderSet.direct(BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(type)));
	}

	public static EntityTypePredicate of(TagKey<EntityType<?>> tag) {
		return new EntityTypePredicate(BuiltInRegistries.ENTITY_TYPE.getOrCreateTag(tag));
	}
}
