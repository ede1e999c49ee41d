/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of MIS reports: referral and MPO lists, expense summary, daily and monthly top sheets.
 */
package standin;

final class MisSheetRoutes {
    private MisSheetRoutes() {
    }

    /** Active referral doctors (Referral_list_Model). */
    private static final String REFERRAL_LIST = """
            SELECT title, name, degree, speciality, contact_number,
                   FORMATDATETIME(added_at, 'dd-MM-yyyy hh:mm a', 'en') AS date_time
            FROM ms_referral_doctor
            WHERE active_flag = 1
            ORDER BY name""";

    /** Active MPOs with their numbers, null where there is none (MPO_list_Model). */
    private static final String MPO_LIST = """
            SELECT nick_name, full_name, phone1 AS conta_no1, phone2 AS conta_no2
            FROM ms_mpo
            WHERE active_flag = 1
            ORDER BY full_name""";

    /** The option lists of the expense summary; the first entry, id -1, is "no filter". */
    private static final String EXP_SECTIONS = """
            SELECT section_id, section_name FROM (
                SELECT -1 AS section_id, 'All Sections' AS section_name, 0 AS sl
                UNION ALL SELECT section_id, section_name, sl FROM section)
            ORDER BY sl""";
    private static final String EXP_HEADS = """
            SELECT head_id, head_name FROM (
                SELECT -1 AS head_id, 'All Heads' AS head_name
                UNION ALL SELECT head_id, head_name FROM ms_exp_head)
            ORDER BY head_id""";
    private static final String EXP_TYPES = """
            SELECT type_id, type_name FROM (
                SELECT -1 AS type_id, 'All Types' AS type_name
                UNION ALL SELECT type_id, type_name FROM ms_exp_type)
            ORDER BY type_id""";
    private static final String EXP_ITEMS = """
            SELECT item_id, item_name FROM (
                SELECT -1 AS item_id, 'All Items' AS item_name
                UNION ALL SELECT item_id, item_name FROM ms_exp_item)
            ORDER BY item_id""";

    /** Expense entries of the range; each id other than -1 narrows them (Daywise_Exp_summary_Model). */
    private static final String EXP_SUMMARY = """
            SELECT FORMATDATETIME(e.exp_date, 'dd-MM-yyyy') AS "date", u.user_name AS name_by, i.item_name,
                   t.type_name, h.head_name, CAST(e.amount AS VARCHAR) AS amount
            FROM ms_expense e
            JOIN ms_exp_item i ON i.item_id = e.item_id
            JOIN ms_exp_type t ON t.type_id = i.type_id
            JOIN ms_exp_head h ON h.head_id = t.head_id
            JOIN app_user u ON u.user_id = e.user_id
            WHERE e.exp_date BETWEEN :start AND :end
              AND (CAST(:expenseSection AS INT) = -1 OR h.section_id = CAST(:expenseSection AS INT))
              AND (CAST(:expenseHead AS INT) = -1 OR h.head_id = CAST(:expenseHead AS INT))
              AND (CAST(:expenseType AS INT) = -1 OR t.type_id = CAST(:expenseType AS INT))
              AND (CAST(:expenseItem AS INT) = -1 OR i.item_id = CAST(:expenseItem AS INT))
            ORDER BY e.exp_date, e.exp_id""";

    /** Users and service sections of the top sheets, each list headed by its "no filter" label. */
    private static final String SHEET_USERS = """
            SELECT user_name FROM (
                SELECT 'All Users' AS user_name, 0 AS sl
                UNION ALL SELECT user_name, user_id FROM app_user WHERE active_flag = 1)
            ORDER BY sl""";
    private static final String SHEET_SECTIONS = """
            SELECT section_name FROM (
                SELECT 'All Service Sections' AS section_name, 0 AS sl
                UNION ALL SELECT section_name, sl FROM section)
            ORDER BY sl""";

    /**
     * Money collected and spent per period (%1$s: the day, or the first of its month), service section and
     * user in the range; the "All ..." labels mean no filter (Daily_topsheet_Model). %2$s formats the period.
     */
    private static final String TOPSHEET = """
            SELECT FORMATDATETIME(x.p, '%2$s', 'en') AS "date", x.section_name AS "group", x.user_name AS name,
                   CAST(SUM(x.coll) AS VARCHAR) AS collection_amount, CAST(SUM(x.spent) AS VARCHAR) AS expenses_amount,
                   CAST(SUM(x.coll) - SUM(x.spent) AS VARCHAR) AS income_expenses
            FROM (SELECT %1$s AS p, y.* FROM (
                  SELECT c.coll_date AS d, s.section_name, s.sl, u.user_name, c.amount AS coll,
                         CAST(0 AS DECIMAL(12, 2)) AS spent
                  FROM collection c
                  JOIN section s ON s.section_id = c.section_id
                  JOIN app_user u ON u.user_id = c.user_id
                  UNION ALL
                  SELECT e.exp_date, s.section_name, s.sl, u.user_name, CAST(0 AS DECIMAL(12, 2)), e.amount
                  FROM ms_expense e
                  JOIN ms_exp_item i ON i.item_id = e.item_id
                  JOIN ms_exp_type t ON t.type_id = i.type_id
                  JOIN ms_exp_head h ON h.head_id = t.head_id
                  JOIN section s ON s.section_id = h.section_id
                  JOIN app_user u ON u.user_id = e.user_id) y) x
            WHERE x.d BETWEEN :start AND :end
              AND (:username = 'All Users' OR x.user_name = :username)
              AND (:section = 'All Service Sections' OR x.section_name = :section)
            GROUP BY x.p, x.sl, x.section_name, x.user_name
            ORDER BY x.p, x.user_name, x.sl""";
    private static final String DAILY_TOPSHEET = TOPSHEET.formatted("y.d", "dd-MM-yyyy");
    private static final String MONTHLY_TOPSHEET = TOPSHEET.formatted("DATE_TRUNC('MONTH', y.d)", "MMM yyyy");

    static void add(StandInServer s) {
        s.get("/mis/referral_list", q -> q.list(REFERRAL_LIST));
        s.get("/mis/mpo_list", q -> q.list(MPO_LIST));
        s.get("/mis/day_exp_summary/section", q -> q.list(EXP_SECTIONS));
        s.get("/mis/day_exp_summary/head", q -> q.list(EXP_HEADS));
        s.get("/mis/day_exp_summary/type", q -> q.list(EXP_TYPES));
        s.get("/mis/day_exp_summary/item", q -> q.list(EXP_ITEMS));
        s.get("/mis/day_exp_summary?{start:date}&{end:date}", q -> q.list(EXP_SUMMARY));
        s.get("/mis/daily_topsheet/userlist", q -> q.list(SHEET_USERS));
        s.get("/mis/daily_topsheet/sectionlist", q -> q.list(SHEET_SECTIONS));
        s.get("/mis/daily_topsheet?{start:date}&{end:date}", q -> q.list(DAILY_TOPSHEET));
        s.get("/mis/monthly_topsheet?{start:date}&{end:date}", q -> q.list(MONTHLY_TOPSHEET));
    }
}
