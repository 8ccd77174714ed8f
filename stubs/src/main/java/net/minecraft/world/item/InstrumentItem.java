// Stand-in for Minecraft's InstrumentItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class InstrumentItem extends Item {
	private final TagKey<Instrument> instruments;

	public InstrumentItem(Item.Properties properties, TagKey<Instrument> instruments) {
		super(properties);
		this.instruments = instruments;
	}

	public static ItemStack create(Item item, Holder<Instrument> instrument) {
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.INSTRUMENT, instrument);
		return stack;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		Holder<Instrument> instrument = stack.get(DataComponents.INSTRUMENT);
		if (instrument == null) return InteractionResultHolder.fail(stack);
		// This stub only starts the use and sets the cooldown; Minecraft's horn also plays the
		// instrument's sound and raises a game event here.
		player.startUsingItem(hand);
		player.getCooldowns().addCooldown(this, instrument.value().useDuration());
		return InteractionResultHolder.consume(stack);
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		Holder<Instrument> instrument = stack.get(DataComponents.INSTRUMENT);
		return instrument != null ? instrument.value().useDuration() : 0;
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		return UseAnim.TOOT_HORN;
	}
}
