// Stand-in for FML's FMLCommonSetupEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
	public FMLCommonSetupEvent() {
	}
}
