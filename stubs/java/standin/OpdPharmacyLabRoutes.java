/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of OPD appointments, pharmacy, pathology (LIS) and radiology (RIS).
 */
package standin;

final class OpdPharmacyLabRoutes {
    private OpdPharmacyLabRoutes() {
    }

    static void add(StandInServer s) {
    }
}
