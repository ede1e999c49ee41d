/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of IPD and doctors: beds, admissions, admission update, worklists.
 */
package standin;

final class IpdRoutes {
    private IpdRoutes() {
    }

    /**
     * One admission a row (Admission_Overview_model): bill = billed less discounts, paid = payments,
     * due = bill - paid; status "Admitted", or for a discharged one "Unsettled" while something is due.
     */
    private static final String ADMISSIONS = """
            SELECT b.ward_name || ' ' || b.bed_no AS bed, a.admission_id, a.patient_name, a.sex, a.age,
                   d.doctor_name AS admit_doctor, m.mpo_name AS mpo, a.kin_name, a.phone,
                   CAST(a.admission_date AS VARCHAR) AS admission_date,
                   CAST(a.admission_time AS VARCHAR) AS admission_time, a.department AS service_object,
                   CASE WHEN a.status = 0 THEN 'Admitted'
                        WHEN COALESCE(bl.bill, 0) - COALESCE(p.paid, 0) > 0 THEN 'Unsettled'
                        ELSE 'Discharged' END AS status,
                   COALESCE(bl.bill, 0) AS bill, COALESCE(p.paid, 0) AS paid,
                   COALESCE(bl.bill, 0) - COALESCE(p.paid, 0) AS due,
                   COALESCE(a.dr_id, 0) AS dr_id, COALESCE(a.mpo_id, 0) AS mpo_id,
                   ROW_NUMBER() OVER (ORDER BY a.admission_id DESC) AS rn
            FROM ipd_admission a
            JOIN ipd_bed b ON b.bed_id = a.bed_id
            LEFT JOIN ipd_doctor d ON d.doctor_id = a.dr_id
            LEFT JOIN ipd_mpo m ON m.mpo_id = a.mpo_id
            LEFT JOIN (SELECT admission_id, SUM(bill_amount - discount_amount) AS bill
                       FROM ipd_bill_line GROUP BY admission_id) bl ON bl.admission_id = a.admission_id
            LEFT JOIN (SELECT admission_id, SUM(amount) AS paid
                       FROM ipd_payment GROUP BY admission_id) p ON p.admission_id = a.admission_id
            """;

    /** Current admissions, newest first. */
    private static final String OVERVIEW = ADMISSIONS + " WHERE a.status = 0 ORDER BY a.admission_id DESC";

    /** The admission's billed services grouped by head. */
    private static final String OVERVIEW_DETAILS = """
            SELECT service_head, COUNT(*) AS service_count, SUM(bill_amount) AS bill_amount,
                   SUM(discount_amount) AS discount_amount, SUM(bill_amount - discount_amount) AS net_amount
            FROM ipd_bill_line
            WHERE admission_id = :admission_id
            GROUP BY service_head
            ORDER BY MIN(line_id)""";

    /** Admissions of a status (-1 all, 0 admitted, 1 discharged), rows start..end (1-based, inclusive). */
    private static final String UPDATE_LIST = "SELECT * FROM (" + ADMISSIONS + """
             WHERE CAST(:status AS INT) = -1 OR a.status = CAST(:status AS INT)) x
            WHERE rn BETWEEN CAST(:start AS INT) AND CAST(:end AS INT)
            ORDER BY rn""";

    private static final String ALL_DOCTORS = "SELECT doctor_id AS id, doctor_name AS name FROM ipd_doctor ORDER BY doctor_name";

    private static final String ALL_MPOS = "SELECT mpo_id AS id, mpo_name AS name FROM ipd_mpo ORDER BY mpo_name";

    /** Beds of a company in their order, rows start..end, with the current admission on each. */
    private static final String BEDS = """
            SELECT bed_info, occupied_flag, admission_info, admit_doctor FROM (
                SELECT b.ward_name || ' ' || b.bed_no AS bed_info,
                       CASE WHEN a.admission_id IS NULL THEN 0 ELSE 1 END AS occupied_flag,
                       CASE WHEN a.admission_id IS NULL THEN NULL
                            ELSE a.patient_name || ' (' || a.admission_id || ')' END AS admission_info,
                       d.doctor_name AS admit_doctor,
                       ROW_NUMBER() OVER (ORDER BY b.sl) AS rn
                FROM ipd_bed b
                LEFT JOIN ipd_admission a ON a.bed_id = b.bed_id AND a.status = 0
                LEFT JOIN ipd_doctor d ON d.doctor_id = a.dr_id
                WHERE b.company_id = :company_id) x
            WHERE rn BETWEEN :start AND :end
            ORDER BY rn""";

    /** A new doctor and MPO for an admission (0: none). */
    private static final String UPDATE_DR_MPO = """
            UPDATE ipd_admission SET dr_id = NULLIF(:dr_id, 0), mpo_id = NULLIF(:mpo_id, 0)
            WHERE admission_id = :admission_id""";

    /** The signed-in doctor's current admissions. */
    private static final String IPD_WORKLIST = ADMISSIONS
            + " WHERE a.status = 0 AND d.person_id = CAST(:person_id AS INT) ORDER BY a.admission_id DESC";

    /** The signed-in doctor's OPD visits on a day, by serial. */
    private static final String OPD_WORKLIST = """
            SELECT v.visit_id AS app_id, v.serial_no AS app_serialno, v.visit_time AS app_time, v.visit_type,
                   v.patient_name AS middle_name, v.patient_mobile AS ptn_mobile, v.consultation_status
            FROM ipd_doctor_visit v
            JOIN ipd_doctor d ON d.doctor_id = v.doctor_id
            WHERE d.person_id = CAST(:person_id AS INT)
              AND v.visit_date = :start
            ORDER BY v.serial_no""";

    static void add(StandInServer s) {
        s.get("/ipd/admissonOverview", q -> q.list(OVERVIEW));
        s.get("/ipd/admissonOverviewDetails/{admission_id:int}", q -> q.list(OVERVIEW_DETAILS));
        s.get("/ipd/admissionUpdate", q -> q.list(UPDATE_LIST));
        s.get("/ipd/all_dr", q -> q.list(ALL_DOCTORS));
        s.get("/ipd/all_mpo", q -> q.list(ALL_MPOS));
        s.get("/ipd/bedoverview/{company_id:int}/{start:int}/{end:int}", q -> q.list(BEDS));
        s.put("/ipd/admission_update/dr_mpo", q -> q.update(UPDATE_DR_MPO) > 0
                ? new StandInServer.Reply(200, "application/json", "")
                : new StandInServer.Reply(404, "application/json", "{\"error\":\"no such admission\"}"));
        s.get("/doctor/ipd_worklist/{person_id:int}", q -> q.list(IPD_WORKLIST));
        s.get("/doctor/opd_worklist?{start:date}", q -> q.list(OPD_WORKLIST));
    }
}
