// Stand-in for NeoForge's LivingDamageEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity.living;

public class LivingDamageEvent {
}
