// Stand-in for Minecraft's AbstractVillager: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
	@Nullable
	private Player tradingPlayer;
	@Nullable
	protected MerchantOffers offers;

	public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
		super(type, level);
	}

	protected abstract void rewardTradeXp(MerchantOffer offer);

	protected abstract void updateTrades();

	public void setTradingPlayer(@Nullable Player player) {
		this.tradingPlayer = player;
	}

	@Nullable
	public Player getTradingPlayer() {
		return this.tradingPlayer;
	}

	public boolean isTrading() {
		return this.tradingPlayer != null;
	}

	public MerchantOffers getOffers() {
		// Minecraft throws on the client side; this stub does not.
		if (this.offers == null) {
			this.offers = new MerchantOffers();
			this.updateTrades();
		}
		return this.offers;
	}

	public void notifyTrade(MerchantOffer offer) {
		// Minecraft also increments the offer's use count first; this stub does not.
		this.rewardTradeXp(offer);
	}

	public boolean showProgressBar() {
		return true;
	}

	public void openTradingScreen(Player player, Component displayName, int level) {
	}
}
