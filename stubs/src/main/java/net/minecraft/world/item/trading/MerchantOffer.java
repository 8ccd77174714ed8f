// Stand-in for Minecraft's MerchantOffer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.trading;

import java.util.Optional;
import net.minecraft.world.item.ItemStack;

/**
 * This stub keeps no use count, demand or special-price state, unlike Minecraft's MerchantOffer,
 * which counts uses so an offer can run out of stock.
 */
public class MerchantOffer {
	private final ItemCost baseCostA;
	private final Optional<ItemCost> costB;
	private final ItemStack result;
	private final int maxUses;
	private final boolean rewardExp;
	private final int xp;
	private final float priceMultiplier;

	public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
		this(baseCostA, Optional.empty(), result, maxUses, xp, priceMultiplier);
	}

	public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
		this.baseCostA = baseCostA;
		this.costB = costB;
		this.result = result;
		this.maxUses = maxUses;
		this.xp = xp;
		this.priceMultiplier = priceMultiplier;
		this.rewardExp = true;
	}

	public ItemCost getItemCostA() {
		return baseCostA;
	}

	public Optional<ItemCost> getItemCostB() {
		return costB;
	}

	public ItemStack getResult() {
		return result;
	}

	public int getMaxUses() {
		return maxUses;
	}

	public int getXp() {
		return xp;
	}

	public float getPriceMultiplier() {
		return priceMultiplier;
	}

	public boolean shouldRewardExp() {
		return rewardExp;
	}
}
