// Stand-in for GeckoLib's DataTickets: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.constant;

public class DataTickets {
}
