// Stand-in for Minecraft's AmphibiousPathNavigation: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.navigation;

public class AmphibiousPathNavigation {
}
