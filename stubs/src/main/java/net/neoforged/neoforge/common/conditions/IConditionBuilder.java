// Stand-in for NeoForge's IConditionBuilder: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}
