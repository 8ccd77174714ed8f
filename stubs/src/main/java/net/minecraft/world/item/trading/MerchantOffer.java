// Stand-in for Minecraft's MerchantOffer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.trading;

public class MerchantOffer {
}
