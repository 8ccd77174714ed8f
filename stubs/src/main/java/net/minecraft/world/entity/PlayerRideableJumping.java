// Stand-in for Minecraft's PlayerRideableJumping: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
	void onPlayerJump(int jumpPower);

	boolean canJump();

	void handleStartJump(int jumpPower);

	void handleStopJump();
}
