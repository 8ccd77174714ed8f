/*
 * Registers two damage types. Each has a message id and an exhaustion of 0.1 added to the victim's
 * hunger when it is dealt.
 */
package net.fendarix.wab.init.gen.data.bootstrap;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.damagesource.DamageType;
import net.fendarix.wab.init.data.WabDamageType;

public class WabDamageTypeGenerator {
	public static void bootstrap(BootstrapContext<DamageType> context) {
		context.register(WabDamageType.CRUSHER_SPIKE, new DamageType("crusherSpike", 0.1f));
		context.register(WabDamageType.QUICK_SAND, new DamageType("quickSand", 0.1f));
	}
}
