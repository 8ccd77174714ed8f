// Stand-in for FML's EventBusSubscriber: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.common;

public class EventBusSubscriber {
}
