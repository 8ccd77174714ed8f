// Stand-in for NeoForge's SoundDefinition: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class SoundDefinition {
	private final List<Sound> soundList = new ArrayList<>();
	private String subtitle;

	private SoundDefinition() {
	}

	public static SoundDefinition definition() {
		return new SoundDefinition();
	}

	public SoundDefinition subtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}

	public SoundDefinition with(Sound... sounds) {
		this.soundList.addAll(List.of(sounds));
		return this;
	}

	public String subtitle() {
		return this.subtitle;
	}

	public List<Sound> soundList() {
		return Collections.unmodifiableList(this.soundList);
	}

	/**
	 * Only the name is kept; NeoForge's Sound also carries volume, pitch, weight, stream and type
	 * settings.
	 */
	public static final class Sound {
		private final ResourceLocation name;

		private Sound(ResourceLocation name) {
			this.name = name;
		}

		public static Sound sound(ResourceLocation name) {
			return new Sound(name);
		}

		public ResourceLocation name() {
			return this.name;
		}
	}
}
