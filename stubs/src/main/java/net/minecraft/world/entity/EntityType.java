// Stand-in for Minecraft's EntityType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Registers each listed type under the default namespace with only a factory, category and size.
 * Builder keeps none of Minecraft's other settings, and every type listed here has a factory that
 * returns null, so create(Level) and create(CompoundTag, Level) yield null and empty for them.
 */
public class EntityType<T extends Entity> {
	public static final EntityType<Animal> CHICKEN = register("chicken", Builder.<Animal>createNothing(MobCategory.CREATURE).sized(0.4F, 0.7F));
	public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrb>createNothing(MobCategory.MISC).sized(0.5F, 0.5F));
	public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>createNothing(MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<Entity> PHANTOM = register("phantom", Builder.createNothing(MobCategory.MONSTER).sized(0.9F, 0.5F));
	/**
	 * Eye height comes from scalable as 0.85 of height, 1.8 × 0.85 = 1.53, whereas Minecraft's
	 * player type sets an explicit eye height of 1.62.
	 */
	public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F));
	public static final EntityType<Entity> RAVAGER = register("ravager", Builder.createNothing(MobCategory.MONSTER).sized(1.95F, 2.2F));
	public static final EntityType<Sniffer> SNIFFER = register("sniffer", Builder.<Sniffer>createNothing(MobCategory.CREATURE).sized(1.9F, 1.75F));
	public static final EntityType<Animal> TURTLE = register("turtle", Builder.<Animal>createNothing(MobCategory.CREATURE).sized(1.2F, 0.4F));
	public static final EntityType<Entity> VEX = register("vex", Builder.createNothing(MobCategory.MONSTER).sized(0.4F, 0.8F));

	private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id), builder.build(id));
	}

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;

	public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
	}

	public static ResourceLocation getKey(EntityType<?> type) {
		return BuiltInRegistries.ENTITY_TYPE.getKey(type);
	}

	public static Optional<EntityType<?>> byString(String id) {
		ResourceLocation location = ResourceLocation.tryParse(id);
		return location == null ? Optional.empty() : Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.get(location));
	}

	public static Optional<EntityType<?>> by(CompoundTag compound) {
		return byString(compound.getString("id"));
	}

	public static Optional<Entity> create(CompoundTag compound, Level level) {
		return by(compound).map(type -> type.create(level)).map(entity -> {
			entity.load(compound);
			return entity;
		});
	}

	@Nullable
	public T create(Level level) {
		return this.factory.create(this, level);
	}

	public boolean is(TagKey<EntityType<?>> tag) {
		return BuiltInRegistries.ENTITY_TYPE.getTag(tag).map(set -> set.stream().anyMatch(holder -> holder.value() == this)).orElse(false);
	}

	public EntityDimensions getDimensions() {
		return this.dimensions;
	}

	public float getWidth() {
		return this.dimensions.width();
	}

	public float getHeight() {
		return this.dimensions.height();
	}

	/**
	 * Always true here, whereas Minecraft returns false for types built with noSave, such as the
	 * player.
	 */
	public boolean canSerialize() {
		return true;
	}

	public String getDescriptionId() {
		ResourceLocation key = getKey(this);
		return key == null ? "entity.unregistered" : "entity." + key.getNamespace() + "." + key.getPath();
	}

	public Component getDescription() {
		return Component.translatable(this.getDescriptionId());
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		@Nullable
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
			return new Builder<>((type, level) -> null, category);
		}

		public Builder<T> sized(float width, float height) {
			this.dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		public EntityType<T> build(String id) {
			return new EntityType<>(this.factory, this.category, this.dimensions);
		}
	}
}
