// Stand-in for NeoForge's MobEffectEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity.living;

public class MobEffectEvent {
}
