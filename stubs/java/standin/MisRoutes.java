/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of MIS reports: registrations, collections, service counts, cancel log, OPD due bills.
 */
package standin;

final class MisRoutes {
    private MisRoutes() {
    }

    /** Registrations of the company per day of the range. */
    private static final String REG_SUMMARY = """
            SELECT reg_date, CAST(COUNT(*) AS VARCHAR) AS cnt
            FROM mis_patient
            WHERE company_id = :company_id AND reg_date BETWEEN :from_date AND :to_date
            GROUP BY reg_date
            ORDER BY reg_date""";

    /** The patients registered in the range. */
    private static final String REG_DETAIL = """
            SELECT reg_date, patient_id AS id, patient_name, age, ref_by, mobile, location
            FROM mis_patient
            WHERE reg_date BETWEEN :from_date AND :to_date
            ORDER BY reg_date, patient_id""";

    /** Registrations of the company per location in the range, most first. */
    private static final String REG_BY_LOCATION = """
            SELECT location AS address, CAST(COUNT(*) AS VARCHAR) AS cnt
            FROM mis_patient
            WHERE company_id = :company_id AND reg_date BETWEEN :from_date AND :to_date
            GROUP BY location
            ORDER BY COUNT(*) DESC, location""";

    /** Payments of the range for service lines that stand (not cancelled), with the line and the receiving user. */
    private static final String PAID = """
            FROM mis_payment p
            JOIN mis_bill_line l ON l.line_id = p.line_id
            JOIN app_user u ON u.user_id = p.received_by
            WHERE p.pay_date BETWEEN :from_date AND :to_date
              AND NOT EXISTS (SELECT 1 FROM mis_cancel c WHERE c.line_id = l.line_id)
            """;

    private static final String COLLECTION_BY_DAY = """
            SELECT p.pay_date AS to_date, CAST(SUM(p.amount) AS VARCHAR) AS recived_amount
            """ + PAID + """
            GROUP BY p.pay_date
            ORDER BY p.pay_date""";

    private static final String COLLECTION_BY_GROUP = """
            SELECT p.pay_date AS action_date, l.service_group AS "group", COUNT(*) AS type_count,
                   CAST(SUM(p.amount) AS VARCHAR) AS received_amount
            """ + PAID + """
            GROUP BY p.pay_date, l.service_group
            ORDER BY p.pay_date, l.service_group""";

    private static final String COLLECTION_BY_USER = """
            SELECT u.user_name AS action_by, CAST(SUM(p.amount) AS VARCHAR) AS received_amount, p.pay_date AS action_date
            """ + PAID + """
            GROUP BY p.pay_date, u.user_name
            ORDER BY p.pay_date, u.user_name""";

    private static final String COLLECTION_BY_TYPE = """
            SELECT p.pay_date AS action_date, l.service_type AS "group", CAST(SUM(p.amount) AS VARCHAR) AS received_amount
            """ + PAID + """
            GROUP BY p.pay_date, l.service_type
            ORDER BY p.pay_date, l.service_type""";

    /** Services of one group (not cancelled) done per day and user in the range. */
    private static final String SERVICE_COUNT = """
            SELECT u.user_name AS action_by, CAST(COUNT(*) AS VARCHAR) AS cnt, l.action_date AS to_date
            FROM mis_bill_line l
            JOIN app_user u ON u.user_id = l.action_by
            WHERE l.service_group = '%s' AND l.action_date BETWEEN :from_date AND :to_date
              AND NOT EXISTS (SELECT 1 FROM mis_cancel c WHERE c.line_id = l.line_id)
            GROUP BY l.action_date, u.user_name
            ORDER BY l.action_date, u.user_name""";

    /** The company's cancelled services of the range, latest first. */
    private static final String CANCEL_LOG = """
            SELECT b.bill_no, c.cancel_date, c.cancel_time, b.opd_flag, l.service_group AS service_head,
                   l.service_type, l.service_name, c.cancel_unit, c.cancel_amount, c.refund_amount AS refound_amount,
                   cu.user_name AS cancel_by, c.cancel_reason, c.refund_in_cash AS refound_in_cash,
                   ru.user_name AS cancel_req_by, c.req_date AS cancel_req_date, c.req_time AS cancel_req_time,
                   pu.user_name AS cancel_req_process_by, c.process_date AS cancel_req_process_date,
                   c.process_time AS cancel_req_process_time
            FROM mis_cancel c
            JOIN mis_bill_line l ON l.line_id = c.line_id
            JOIN mis_bill b ON b.bill_no = l.bill_no
            JOIN app_user cu ON cu.user_id = c.cancel_by
            JOIN app_user ru ON ru.user_id = c.req_by
            JOIN app_user pu ON pu.user_id = c.process_by
            WHERE b.company_id = :company_id AND c.cancel_date BETWEEN :from_date AND :to_date
            ORDER BY c.cancel_date DESC, c.cancel_time DESC""";

    /** The company's OPD bills of that day still owing: standing service amounts less what was paid for them. */
    private static final String OPD_DUE = """
            SELECT LISTAGG(DISTINCT l.service_type, ', ') WITHIN GROUP (ORDER BY l.service_type) AS service_type,
                   b.bill_no, b.bill_date AS to_date,
                   CAST(SUM(l.amount) - SUM(COALESCE(p.paid, 0)) AS VARCHAR) AS current_due
            FROM mis_bill b
            JOIN mis_bill_line l ON l.bill_no = b.bill_no
            LEFT JOIN (SELECT line_id, SUM(amount) AS paid FROM mis_payment GROUP BY line_id) p ON p.line_id = l.line_id
            WHERE b.company_id = :company_id AND b.bill_date = :from_date AND b.opd_flag = 'OPD'
              AND NOT EXISTS (SELECT 1 FROM mis_cancel c WHERE c.line_id = l.line_id)
            GROUP BY b.bill_no, b.bill_date
            HAVING SUM(l.amount) - SUM(COALESCE(p.paid, 0)) > 0
            ORDER BY b.bill_no""";

    static void add(StandInServer s) {
        s.get("/mis/dayWise_ptn_reg_summary/{from_date:date}/{to_date:date}/{company_id:int}", q -> q.list(REG_SUMMARY));
        s.get("/mis/dayWise_ptn_reg_detail/{from_date:date}/{to_date:date}", q -> q.list(REG_DETAIL));
        s.get("/mis/locationWise_ptn_reg_summary/{from_date:date}/{to_date:date}/{company_id:int}",
                q -> q.list(REG_BY_LOCATION));
        s.get("/mis/dayWise_collection/{from_date:date}/{to_date:date}", q -> q.list(COLLECTION_BY_DAY));
        s.get("/mis/serviceGroupWise_collection/{from_date:date}/{to_date:date}", q -> q.list(COLLECTION_BY_GROUP));
        s.get("/mis/userWise_collection/{from_date:date}/{to_date:date}", q -> q.list(COLLECTION_BY_USER));
        s.get("/mis/serviceTypeWise_collection/{from_date:date}/{to_date:date}", q -> q.list(COLLECTION_BY_TYPE));
        s.get("/mis/pathology_dayWise_serviceConunt/{from_date:date}/{to_date:date}",
                q -> q.list(SERVICE_COUNT.formatted("Pathology")));
        s.get("/mis/radiology_dayWise_serviceConunt/{from_date:date}/{to_date:date}",
                q -> q.list(SERVICE_COUNT.formatted("Radiology")));
        s.get("/mis/bill_cancel_log/{from_date:date}/{to_date:date}/{company_id:int}", q -> q.list(CANCEL_LOG));
        s.get("/mis/opd_due_bills/{from_date:date}/{company_id:int}", q -> q.list(OPD_DUE));
    }
}
