/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of HR: employee information, attendance log, leave log.
 */
package standin;

final class HrRoutes {
    private HrRoutes() {
    }

    static void add(StandInServer s) {
    }
}
