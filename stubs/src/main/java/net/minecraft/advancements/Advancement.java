// Stand-in for Minecraft's Advancement: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Collections;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, Map<String, Criterion<?>> criteria, List<List<String>> requirements) {
	public static final Codec<Advancement> CODEC = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Advancement input) {
			Map<String, T> map = new LinkedHashMap<>();
			input.parent.ifPresent(parent -> map.put("parent", ops.createString(parent.toString())));
			input.display.ifPresent(display -> {
				Map<String, T> d = new LinkedHashMap<>();
				d.put("icon", ops.createMap(Map.of("id", ops.createString(String.valueOf(BuiltInRegistries.ITEM.getKey(display.icon().getItem()))))));
				// Writes the title's plain string as a translate key; Minecraft serializes the
				// whole component.
				d.put("title", ops.createMap(Map.of("translate", ops.createString(display.title().getString()))));
				d.put("description", ops.createMap(Map.of("translate", ops.createString(display.description().getString()))));
				display.background().ifPresent(background -> d.put("background", ops.createString(background.toString())));
				d.put("frame", ops.createString(display.type().getSerializedName()));
				d.put("show_toast", ops.createBoolean(display.showToast()));
				d.put("announce_to_chat", ops.createBoolean(display.announceChat()));
				d.put("hidden", ops.createBoolean(display.hidden()));
				map.put("display", ops.createMap(d));
			});
			Map<String, T> criteria = new LinkedHashMap<>();
			for (Map.Entry<String, Criterion<?>> entry : input.criteria.entrySet()) {
				DataResult<T> criterion = Criterion.CODEC.encodeStart(ops, entry.getValue());
				if (criterion.isError()) return criterion;
				criteria.put(entry.getKey(), criterion.getOrThrow());
			}
			map.put("criteria", ops.createMap(criteria));
			map.put("requirements", ops.createList(input.requirements.stream().map(group -> ops.createList(group.stream().map(ops::createString)))));
			return DataResult.success(ops.createMap(map));
		}

		@Override
		public <T> DataResult<Advancement> parse(DynamicOps<T> ops, T input) {
			// Parsing always fails here; Minecraft's Advancement.CODEC reads advancement JSON.
			return DataResult.error(() -> "Advancements are only written by this stand-in");
		}
	};

	public static class Builder {
		private Optional<ResourceLocation> parent = Optional.empty();
		private Optional<DisplayInfo> display = Optional.empty();
		private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

		public static Builder advancement() {
			return new Builder();
		}

		public Builder parent(AdvancementHolder parent) {
			this.parent = Optional.of(parent.id());
			return this;
		}

		public Builder display(ItemLike icon, Component title, Component description, ResourceLocation background, AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
			this.display = Optional.of(new DisplayInfo(new ItemStack(icon.asItem()), title, description, Optional.ofNullable(background), type, showToast, announceChat, hidden));
			return this;
		}

		public Builder addCriterion(String name, Criterion<?> criterion) {
			if (this.criteria.containsKey(name)) throw new IllegalArgumentException("Duplicate criterion " + name);
			this.criteria.put(name, criterion);
			return this;
		}

		public AdvancementHolder build(ResourceLocation id) {
			if (this.criteria.isEmpty()) throw new IllegalStateException("Advancement criteria cannot be empty");
			List<List<String>> requirements = new ArrayList<>();
			for (String name : this.criteria.keySet()) requirements.add(List.of(name));
			return new AdvancementHolder(id, new Advancement(this.parent, this.display, Collections.unmodifiableMap(new LinkedHashMap<>(this.criteria)), requirements));
		}

		/**
		 * The file helper is ignored, so the parent is never checked for existence, unlike
		 * NeoForge's save, which validates it.
		 */
		public AdvancementHolder save(Consumer<AdvancementHolder> output, ResourceLocation id, ExistingFileHelper existingFileHelper) {
			AdvancementHolder holder = this.build(id);
			output.accept(holder);
			return holder;
		}
	}
}
