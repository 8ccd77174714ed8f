// Stand-in for Minecraft's SyncedDataHolder: a plain replacement holding only the members this mod calls.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
	void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
