/*
 * Attaches a single CompoundTag as a capability. getCapability hands it out only when asked for
 * SNATCHER, while serializeNBT and deserializeNBT save and replace that same tag. Both
 * getCapability overloads give the same answer, because the side argument is ignored.
 */
package net.fendarix.wab.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SnatcherProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

	public static Capability<CompoundTag> SNATCHER = CapabilityManager.get(new CapabilityToken<CompoundTag>() {
	});
	private CompoundTag tag = new CompoundTag();
	/**
	 * Built once per provider and returned for every SNATCHER request; it draws its value from
	 * getTag instead of holding the tag directly.
	 */
	private final LazyOptional<CompoundTag> optional = LazyOptional.of(this::getTag);

	private CompoundTag getTag() {
		return tag;
	}

	@NotNull
	@Override
	public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
		return this.getCapability(cap);
	}

	@NotNull
	@Override
	public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
		if (cap == SNATCHER)
			return optional.cast();
		return LazyOptional.empty();
	}

	@Override
	public CompoundTag serializeNBT() {
		// Gives back the held tag itself, so changes made to the result also change the stored
		// data.
		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		this.tag = nbt;
	}
}
