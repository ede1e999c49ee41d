/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of billing: bill view, bill cancel authorization.
 */
package standin;

final class BillingRoutes {
    private BillingRoutes() {
    }

    static void add(StandInServer s) {
    }
}
