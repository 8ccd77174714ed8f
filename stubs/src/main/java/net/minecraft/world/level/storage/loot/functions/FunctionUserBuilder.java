// Stand-in for Minecraft's FunctionUserBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.functions;

public interface FunctionUserBuilder<T extends FunctionUserBuilder<T>> {
	T apply(LootItemFunction.Builder function);

	T unwrap();
}
