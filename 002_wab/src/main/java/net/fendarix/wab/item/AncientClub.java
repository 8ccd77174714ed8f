package net.fendarix.wab.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.fendarix.wab.init.world.WabDataComponents;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class AncientClub extends SwordItem {

	public AncientClub(Tier tier, Item.Properties properties) {
		super(tier, properties);
	}

	/**
	 * Get the additional damage bonus
	 */
	public int getCombo(ItemStack stack, LivingEntity target){
		// The combo only counts while the stored target id matches this target. Any other entity
		// reads as 0.
		if (stack.getOrDefault(WabDataComponents.TARGET.get(), -1) == target.getId())
			return stack.getOrDefault(WabDataComponents.COMBO.get(), 0);
		return 0;
	}

	/**
	 * Deals bonus damage equal to the combo count, which grows by one on each hit of the same living target
	 * and starts over when another target is hit
	 */
	@Override
	public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {

		if (target.isAlive()){
			// On one target, the first hit adds 0 and stores 1, the second adds 1 and stores 2,
			// and the third adds 2.
			int additional = getCombo(stack, target);
			if (additional > 0)
				target.hurt(attacker.damageSources().mobAttack(attacker), additional);
			stack.set(WabDataComponents.COMBO.get(), additional + 1);
		}
		// This is stored even when the target is dead, so it always names the last entity hit.
		stack.set(WabDataComponents.TARGET.get(), target.getId());
		super.postHurtEnemy(stack, target, attacker);
	}

}
