// Stand-in for Minecraft's PlayerTeam: a plain replacement holding only the members this mod calls.
package net.minecraft.world.scores;

public class PlayerTeam {
}
