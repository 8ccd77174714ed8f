// Stand-in for Minecraft's ItemSubPredicate: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;

public interface ItemSubPredicate {
	record Type<T extends ItemSubPredicate>(Codec<T> codec) {
	}
}
