// Stand-in for Minecraft's EntityCollisionContext: a plain replacement holding only the members this mod calls.
package net.minecraft.world.phys.shapes;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
	@Nullable
	private final Entity entity;

	protected EntityCollisionContext(@Nullable Entity entity) {
		this.entity = entity;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}
}
