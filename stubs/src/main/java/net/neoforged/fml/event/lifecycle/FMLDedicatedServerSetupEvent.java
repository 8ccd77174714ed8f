// Stand-in for FML's FMLDedicatedServerSetupEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.event.lifecycle;

public class FMLDedicatedServerSetupEvent extends ParallelDispatchEvent {
	public FMLDedicatedServerSetupEvent() {
	}
}
