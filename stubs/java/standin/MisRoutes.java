/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of MIS reports: registrations, collections, service counts, cancel log, OPD due bills.
 */
package standin;

final class MisRoutes {
    private MisRoutes() {
    }

    static void add(StandInServer s) {
    }
}
