// Stand-in for GeckoLib's DataTicket: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.constant.dataticket;

public class DataTicket<D> {
	private final String id;
	private final Class<? extends D> objectType;

	public DataTicket(String id, Class<? extends D> objectType) {
		this.id = id;
		this.objectType = objectType;
	}

	public String id() {
		return this.id;
	}

	public Class<? extends D> objectType() {
		return this.objectType;
	}
}
