// Stand-in for Minecraft's MerchantOffers: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.trading;

public class MerchantOffers {
}
