/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of MIS reports: referral and MPO lists, expense summary, daily and monthly top sheets.
 */
package standin;

final class MisSheetRoutes {
    private MisSheetRoutes() {
    }

    static void add(StandInServer s) {
    }
}
