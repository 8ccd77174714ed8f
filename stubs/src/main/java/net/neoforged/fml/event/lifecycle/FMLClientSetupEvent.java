// Stand-in for FML's FMLClientSetupEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
	public FMLClientSetupEvent() {
	}
}
