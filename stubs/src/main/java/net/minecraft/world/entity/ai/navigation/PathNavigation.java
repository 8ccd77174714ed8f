// Stand-in for Minecraft's PathNavigation: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	@Nullable
	protected Path path;
	protected double speedModifier;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	public void setSpeedModifier(double speedModifier) {
		this.speedModifier = speedModifier;
	}

	@Nullable
	public Path createPath(BlockPos pos, int accuracy) {
		// Always null in this stub, unlike the game, which runs its pathfinder. Every moveTo here
		// stores no path and returns false, and isDone stays true.
		return null;
	}

	@Nullable
	public Path createPath(Entity entity, int accuracy) {
		// Also always null here, for the same reason.
		return null;
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		return this.moveTo(this.createPath(BlockPos.containing(x, y, z), 1), speed);
	}

	public boolean moveTo(Entity entity, double speed) {
		return this.moveTo(this.createPath(entity, 1), speed);
	}

	public boolean moveTo(@Nullable Path path, double speed) {
		this.path = path;
		if (path == null) {
			return false;
		}
		this.speedModifier = speed;
		return true;
	}

	@Nullable
	public Path getPath() {
		return this.path;
	}

	public boolean isDone() {
		return this.path == null || this.path.isDone();
	}

	public boolean isInProgress() {
		return !this.isDone();
	}

	public void stop() {
		this.path = null;
	}
}
