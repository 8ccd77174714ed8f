// Stand-in for FML's Dist: a plain replacement holding only the members this mod calls.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT,
	DEDICATED_SERVER
}
