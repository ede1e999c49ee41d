/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of IPD and doctors: beds, admissions, admission update, worklists.
 */
package standin;

final class IpdRoutes {
    private IpdRoutes() {
    }

    static void add(StandInServer s) {
    }
}
