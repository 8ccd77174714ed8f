/*
 * Tracks how deep an entity is in quicksand as a counter plus the tick it was last updated. Each
 * read subtracts one per tick elapsed since then, and CODEC saves and loads both fields.
 */
package net.fendarix.wab.init.data.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class QuickSandAttachment {
	private long lastTick;
	private int ticks;

	public QuickSandAttachment(long lastTick, int ticks) {
		this.lastTick = lastTick;
		this.ticks = ticks;
	}

	/**
	 * Net gain is one per consecutive tick. With ticks 5 and lastTick 100, a call at 101 gives
	 * 5-1+2=6. After a long gap the decayed value goes negative and is floored at 1.
	 */
	public void addTickInQuicksand(long tick) {
		this.ticks = Math.max(this.getTickInQuicksand(tick) + 2, 1);
		this.lastTick = tick;
	}

	public int getTickInQuicksand(long tick) {
		return this.ticks - Math.max((int) (tick - this.lastTick), 0);
	}

	public long getLastTick() {
		return lastTick;
	}

	public int getTicks() {
		return ticks;
	}

	public static final Codec<QuickSandAttachment> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.LONG.fieldOf("lastTick").forGetter(QuickSandAttachment::getLastTick),
			Codec.INT.fieldOf("ticks").forGetter(QuickSandAttachment::getTicks)
	).apply(instance, QuickSandAttachment::new));
}
