// Stand-in for Minecraft's EntityPredicate: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/**
 * Holds only an entity type condition, and ADVANCEMENT_CODEC just wraps that one predicate, unlike
 * Minecraft, where ContextAwarePredicate holds loot conditions.
 */
public record EntityPredicate(Optional<EntityTypePredicate> entityType) {
	public static final Codec<EntityPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
		EntityTypePredicate.CODEC.optionalFieldOf("type").forGetter(EntityPredicate::entityType)
	).apply(instance, EntityPredicate::new));
	public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = CODEC.xmap(ContextAwarePredicate::new, ContextAwarePredicate::entity);

	public static ContextAwarePredicate wrap(EntityPredicate predicate) {
		return new ContextAwarePredicate(predicate);
	}

	public static ContextAwarePredicate wrap(Builder builder) {
		return wrap(builder.build());
	}

	public static class Builder {
		private Optional<EntityTypePredicate> entityType = Optional.empty();

		public static Builder entity() {
			return new Builder();
		}

		public Builder of(EntityType<?> type) {
			this.entityType = Optional.of(EntityTypePredicate.of(type));
			return this;
		}

		public Builder of(TagKey<EntityType<?>> tag) {
			this.entityType = Optional.of(EntityTypePredicate.of(tag));
			return this;
		}

		public EntityPredicate build() {
			return new EntityPredicate(this.entityType);
		}
	}
}
