// Stand-in for FML's IModBusEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
