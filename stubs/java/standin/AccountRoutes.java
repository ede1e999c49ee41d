/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of profile, change of password, branch information.
 */
package standin;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void add(StandInServer s) {
    }
}
