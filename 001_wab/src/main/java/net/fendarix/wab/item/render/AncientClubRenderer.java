/*
 * Draws the ancient club item through GeckoLib, using a new AncientClubModel for each renderer.
 */
package net.fendarix.wab.item.render;

import net.fendarix.wab.item.AncientClub;
import net.fendarix.wab.item.model.AncientClubModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class AncientClubRenderer extends GeoItemRenderer<AncientClub> {
	public AncientClubRenderer() {
		super(new AncientClubModel());
	}
}
