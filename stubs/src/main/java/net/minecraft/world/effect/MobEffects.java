// Stand-in for Minecraft's MobEffects: a plain replacement holding only the members this mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register(MobEffectCategory.HARMFUL, 0x8BAFE0);
	public static final Holder<MobEffect> CONFUSION = register(MobEffectCategory.HARMFUL, 0x551D4A);
	public static final Holder<MobEffect> INVISIBILITY = register(MobEffectCategory.BENEFICIAL, 0xF6F6F6);
	public static final Holder<MobEffect> BLINDNESS = register(MobEffectCategory.HARMFUL, 0x1F1F23);
	public static final Holder<MobEffect> NIGHT_VISION = register(MobEffectCategory.BENEFICIAL, 0xC2FF66);
	public static final Holder<MobEffect> WEAKNESS = register(MobEffectCategory.HARMFUL, 0x484D48);
	public static final Holder<MobEffect> POISON = register(MobEffectCategory.HARMFUL, 0x87A363);

	private static Holder<MobEffect> register(MobEffectCategory category, int color) {
		// Direct, unregistered holders; the game registers each effect in its effect registry.
		return Holder.direct(new MobEffect(category, color));
	}
}
