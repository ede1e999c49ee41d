/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of patient EMR and staff/corporate/B2B.
 */
package standin;

final class EmrB2bRoutes {
    private EmrB2bRoutes() {
    }

    static void add(StandInServer s) {
    }
}
