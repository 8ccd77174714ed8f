// Stand-in for Minecraft's DamageTypes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> MOB_ATTACK = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("mob_attack"));
	ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("mob_attack_no_aggro"));
	ResourceKey<DamageType> PLAYER_ATTACK = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("player_attack"));

	/** The game's own damage types that the stand-in holds, as its built-in data registers them. */
	static void bootstrap(BootstrapContext<DamageType> context) {
		context.register(MOB_ATTACK, new DamageType("mob", 0.1F));
		context.register(MOB_ATTACK_NO_AGGRO, new DamageType("mob", 0.1F));
		context.register(PLAYER_ATTACK, new DamageType("player", 0.1F));
	}
}
