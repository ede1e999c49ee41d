/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of patient EMR and staff/corporate/B2B.
 */
package standin;

final class EmrB2bRoutes {
    private EmrB2bRoutes() {
    }

    /** Registered patients, newest registration first, rows start..end (1-based, inclusive). */
    private static final String VIEW_PATIENTS = """
            SELECT patient_id, full_name, address, age, mobile, email, reg_date, reffer_by
            FROM (SELECT p.patient_id, p.full_name, p.address,
                         DATEDIFF(YEAR, p.birth_date, CURRENT_DATE) || ' Y' AS age, p.mobile, p.email,
                         UPPER(FORMATDATETIME(p.reg_date, 'MMM dd,yyyy', 'en')) AS reg_date, p.reffer_by,
                         ROW_NUMBER() OVER (ORDER BY p.reg_date DESC, p.patient_id DESC) AS rn
                  FROM emr_patient p) t
            WHERE rn BETWEEN :start AND :end
            ORDER BY rn""";

    /** Active staff of the active corporate clients; remarks carry the organisation's name. */
    private static final String COMPANY_AND_STAFF = """
            SELECT s.staff_no, s.full_name, s.designation, s.department,
                   o.org_name || COALESCE(' - ' || s.remarks, '') AS remarks
            FROM b2b_staff s
            JOIN b2b_org o ON o.org_id = s.org_id AND o.active_flag = 1
            WHERE s.active_flag = 1
            ORDER BY o.org_name, s.staff_no""";

    /** The active corporate clients for the organisation field. */
    private static final String REVENUE_ORGS = """
            SELECT org_id, org_name FROM b2b_org WHERE active_flag = 1 ORDER BY org_name""";

    /**
     * B2B bills of the branch summed per organisation and day within start..end (the app's date texts);
     * b2b_id -1 = every organisation.
     */
    private static final String REVENUE_SUMMARY = """
            SELECT o.org_code, UPPER(FORMATDATETIME(b.bill_date, 'MMM dd,yyyy', 'en')) AS "date",
                   CAST(SUM(b.amount) AS VARCHAR) AS amount
            FROM b2b_bill b
            JOIN b2b_org o ON o.org_id = b.org_id
            WHERE b.bill_date BETWEEN :start AND :end
              AND b.company_id = CAST(:company_id AS INT)
              AND (:b2b_id = '-1' OR b.org_id = CAST(:b2b_id AS BIGINT))
            GROUP BY o.org_id, o.org_code, b.bill_date
            ORDER BY b.bill_date DESC, o.org_code""";

    static void add(StandInServer s) {
        s.get("/emr/viewPatients/{start:int}/{end:int}", q -> q.list(VIEW_PATIENTS));
        s.get("/b2b/company_and_staff", q -> q.list(COMPANY_AND_STAFF));
        s.get("/b2b/revenue_summery_list", q -> q.list(REVENUE_ORGS));
        s.get("/b2b/revenue_summery?{start:date}&{end:date}", q -> q.list(REVENUE_SUMMARY));
    }
}
