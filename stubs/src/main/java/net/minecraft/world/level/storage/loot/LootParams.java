// Stand-in for Minecraft's LootParams: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
	private final ServerLevel level;
	private final Map<LootContextParam<?>, Object> params;
	private final float luck;

	LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
		this.level = level;
		this.params = params;
		this.luck = luck;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public float getLuck() {
		return luck;
	}

	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();
		private float luck;

		public Builder(ServerLevel level) {
			this.level = level;
		}

		public <T> LootParams.Builder withParameter(LootContextParam<T> param, T value) {
			params.put(param, value);
			return this;
		}

		public LootParams.Builder withLuck(float luck) {
			this.luck = luck;
			return this;
		}

		public LootParams create(LootContextParamSet paramSet) {
			// This stub throws at the first disallowed or missing parameter it finds, while
			// Minecraft gathers all such parameters and names them in one message.
			for (LootContextParam<?> param : params.keySet()) {
				if (!paramSet.isAllowed(param)) throw new IllegalArgumentException("Parameter not allowed in this parameter set: " + param);
			}
			for (LootContextParam<?> param : paramSet.getRequired()) {
				if (!params.containsKey(param)) throw new IllegalArgumentException("Missing required parameter: " + param);
			}
			return new LootParams(level, Map.copyOf(params), luck);
		}
	}
}
