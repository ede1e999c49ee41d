/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of OPD appointments, pharmacy, pathology (LIS) and radiology (RIS).
 * Tables and rows: stubs/seed/opdlab.sql.
 */
package standin;

final class OpdPharmacyLabRoutes {
    private OpdPharmacyLabRoutes() {
    }

    /** Doctors who take appointments (Appointment_doc_list_model). */
    private static final String DOCTORS = """
            SELECT person_id, doctor_name FROM opd_doctor WHERE takes_appointment = 1 ORDER BY doctor_name""";

    /** One doctor's appointments on the date the screen shows, by serial (Appointment_model). */
    private static final String APPOINTMENTS = """
            SELECT a.app_id, d.doctor_name, a.app_serialno, a.app_time, a.visit_type, a.patient_name,
                   a.ptn_mobile, a.consultation_status
            FROM opd_appointment a
            JOIN opd_doctor d ON d.person_id = a.doctor_person_id AND d.takes_appointment = 1
            WHERE a.doctor_person_id = CAST(:person_id AS INT)
              AND a.app_date = :start
            ORDER BY a.app_serialno""";

    /**
     * Stock batches (Current_Stock_Model): stock -1 all, 0 zero, 1 non-zero; %s is the item text filter or
     * nothing; rows start..end (1-based, inclusive) of the item order.
     */
    private static final String STOCK = """
            SELECT short_code, to_date, stock, price, purchase_price, company_name
            FROM (SELECT i.short_code, FORMATDATETIME(s.expiry_date, 'dd-MM-yyyy') AS to_date,
                         CAST(s.qty AS VARCHAR) AS stock, i.price, i.purchase_price, i.company_name,
                         ROW_NUMBER() OVER (ORDER BY i.short_code, s.batch_id) AS rn
                  FROM phr_stock s
                  JOIN phr_item i ON i.item_id = s.item_id
                  WHERE (CAST(:stock AS INT) = -1 OR (CAST(:stock AS INT) = 0 AND s.qty = 0)
                         OR (CAST(:stock AS INT) = 1 AND s.qty > 0))%s) t
            WHERE rn BETWEEN CAST(:start AS INT) AND CAST(:end AS INT)
            ORDER BY rn""";
    private static final String STOCK_PAGE = STOCK.formatted("");
    private static final String STOCK_SEARCH = STOCK.formatted("""

                    AND LOWER(i.short_code) LIKE '%' || LOWER(:item) || '%'""");

    /**
     * Pharmacy bills of one date, rows start..end by bill number (P_Bill_View_Model): rate summed from the
     * bill's lines, due = rate - discount - cancelled - collected, status from those amounts.
     */
    private static final String BILLS = """
            SELECT "patientId", "billNumber", "date", "user", "currentBillStatus", "middleName", age, "refBy",
                   "serviceName", rate, discount, "cancelAmount", collection, "currentDue"
            FROM (SELECT b.patient_id AS "patientId", CAST(b.bill_no AS VARCHAR) AS "billNumber",
                         FORMATDATETIME(b.bill_date, 'dd-MM-yyyy') AS "date", b.user_name AS "user",
                         CASE WHEN b.cancel_amount > 0 THEN 'CANCELLED'
                              WHEN l.rate - b.discount - b.cancel_amount - b.collection > 0 THEN 'DUE'
                              ELSE 'PAID' END AS "currentBillStatus",
                         b.patient_name AS "middleName", b.age, b.ref_by AS "refBy", l.items AS "serviceName",
                         l.rate, b.discount, b.cancel_amount AS "cancelAmount", b.collection,
                         l.rate - b.discount - b.cancel_amount - b.collection AS "currentDue",
                         ROW_NUMBER() OVER (ORDER BY b.bill_no) AS rn
                  FROM phr_bill b
                  JOIN (SELECT bl.bill_no, SUM(bl.qty * i.price) AS rate,
                               LISTAGG(i.short_code || ' x' || bl.qty, ', ') WITHIN GROUP (ORDER BY bl.line_id) AS items
                        FROM phr_bill_line bl JOIN phr_item i ON i.item_id = bl.item_id
                        GROUP BY bl.bill_no) l ON l.bill_no = b.bill_no
                  WHERE b.bill_date = :from_date) t
            WHERE rn BETWEEN :start AND :end
            ORDER BY rn""";

    /** Days of the range with pathology tests, and how many (DayWise_ServiceCount_model). */
    private static final String LIS_DAYS = """
            SELECT UPPER(FORMATDATETIME(service_date, 'MMM dd,yyyy', 'en')) AS to_date, COUNT(*) AS total_cnt
            FROM lis_service_line
            WHERE service_date BETWEEN :fromdate AND :todate
            GROUP BY service_date
            ORDER BY service_date""";

    /** One day's pathology tests counted per test (DayWise_ServiceCount_Details_model). */
    private static final String LIS_DAY = """
            SELECT t.test_name AS service_name, CAST(COUNT(*) AS VARCHAR) AS total_cnt
            FROM lis_service_line l
            JOIN lis_test t ON t.test_id = l.test_id
            WHERE l.service_date = :todate
            GROUP BY t.test_name
            ORDER BY COUNT(*) DESC, t.test_name""";

    /** Days of the range with radiology examinations, and how many. */
    private static final String RIS_DAYS = """
            SELECT UPPER(FORMATDATETIME(service_date, 'MMM dd,yyyy', 'en')) AS to_date, COUNT(*) AS total_cnt
            FROM ris_service_line
            WHERE service_date BETWEEN :from_date AND :to_date
            GROUP BY service_date
            ORDER BY service_date""";

    /** One day's radiology examinations counted per examination. */
    private static final String RIS_DAY = """
            SELECT e.exam_name AS service_name, CAST(COUNT(*) AS VARCHAR) AS total_cnt
            FROM ris_service_line l
            JOIN ris_exam e ON e.exam_id = l.exam_id
            WHERE l.service_date = :from_date
            GROUP BY e.exam_name
            ORDER BY COUNT(*) DESC, e.exam_name""";

    static void add(StandInServer s) {
        // OPD (OPD_Api_interface)
        s.get("/opd/appointment/doclist", q -> q.list(DOCTORS));
        s.get("/opd/appointment?{start:date}", q -> q.list(APPOINTMENTS));
        // Pharmacy (PHARMACY_Api_Interface): the search call is the same path with an "item" parameter
        s.get("/pharmacy/current_stock", q -> q.list(q.param("item") == null ? STOCK_PAGE : STOCK_SEARCH));
        s.get("/pharmacy/billview/{from_date:date}/{start:int}/{end:int}", q -> q.list(BILLS));
        // Pathology (LIS_Api_Interface)
        s.get("/lis/dayWiseServiceCount/{fromdate:date}/{todate:date}", q -> q.list(LIS_DAYS));
        s.get("/lis/dayWiseServiceCountDetails/{todate:date}", q -> q.list(LIS_DAY));
        // Radiology (RIS_Api_Interface)
        s.get("/ris/service_count/{from_date:date}/{to_date:date}", q -> q.list(RIS_DAYS));
        s.get("/ris/service_count_details/{from_date:date}", q -> q.list(RIS_DAY));
    }
}
