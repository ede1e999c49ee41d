/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of HR: employee information, attendance log, leave log.
 */
package standin;

final class HrRoutes {
    private HrRoutes() {
    }

    /** An employee's full name: first and (if any) last name. */
    private static final String NAME = "%1$s.f_name || COALESCE(' ' || %1$s.l_name, '')";

    /** The active employees (EmployeeInfo_Model); person_id -1 means all of them. */
    private static final String EMPLOYEES = """
            SELECT e.person_id, e.person_no, e.f_name, e.l_name, g.desig_name AS designation, d.dept_name AS department,
                   e.phone_mobile AS phone, COALESCE(e.email_office, e.email_personal) AS email
            FROM hr_employee e
            JOIN hr_designation g ON g.desig_id = e.desig_id
            JOIN hr_department d ON d.dept_id = e.dept_id
            WHERE e.active_flag = 1 AND %s
            ORDER BY e.person_no""";
    private static final String EMPLOYEE_INFO = EMPLOYEES.formatted("CAST(:person_id AS BIGINT) IN (-1, e.person_id)");
    private static final String LEAVE_LOG = EMPLOYEES.formatted("TRUE");

    /** One employee's profile by person number (EmployeeInfoDetails_Model); reports = the supervisor. */
    private static final String EMPLOYEE_DETAILS = """
            SELECT e.person_id, e.person_no, %s AS emp_name, g.desig_name || ', ' || d.dept_name AS desig_dept,
                   %s || ' (' || sg.desig_name || ')' AS reports,
                   e.phone_mobile, e.phone_home, e.email_personal, e.email_office, e.permanent_address,
                   FORMATDATETIME(e.join_date, 'dd MMM yyyy', 'en') AS join_date, e.pabx_ext, e.blood_grp
            FROM hr_employee e
            JOIN hr_designation g ON g.desig_id = e.desig_id
            JOIN hr_department d ON d.dept_id = e.dept_id
            LEFT JOIN hr_employee s ON s.person_id = e.reports_to
            LEFT JOIN hr_designation sg ON sg.desig_id = s.desig_id
            WHERE e.person_no = :person_no""".formatted(NAME.formatted("e"), NAME.formatted("s"));

    /** The requested date x.d. */
    private static final String THE_DATE = "(SELECT CAST(:date AS DATE) AS d) x";

    /**
     * Each active employee on the requested date (r): the first punch (login), the last punch when there are
     * two or more (logout), seconds late against the shift's login time and seconds early against its logout
     * time, the weekend (Friday) and holiday flags.
     */
    private static final String DAY = """
            (SELECT e.person_id, e.person_no, e.f_name, e.l_name, e.desig_id, e.dept_id,
                    e.required_login_time, e.required_logout_time, x.d, a.first_punch,
                    CASE WHEN a.punches > 1 THEN a.last_punch END AS last_punch,
                    DATEDIFF(SECOND, e.required_login_time, CAST(a.first_punch AS TIME)) AS late_sec,
                    CASE WHEN a.punches > 1
                         THEN DATEDIFF(SECOND, CAST(a.last_punch AS TIME), e.required_logout_time) END AS early_sec,
                    CASE WHEN ISO_DAY_OF_WEEK(x.d) = 5 THEN 'Y' ELSE 'N' END AS weekend_flag,
                    CASE WHEN EXISTS (SELECT 1 FROM hr_holiday h WHERE h.holiday_date = x.d)
                         THEN 'Y' ELSE 'N' END AS holiday_flag
             FROM %s
             CROSS JOIN hr_employee e
             LEFT JOIN (SELECT person_id, CAST(punch_time AS DATE) AS punch_day, MIN(punch_time) AS first_punch,
                               MAX(punch_time) AS last_punch, COUNT(*) AS punches
                        FROM hr_attendance_punch GROUP BY person_id, CAST(punch_time AS DATE)) a
                    ON a.person_id = e.person_id AND a.punch_day = x.d
             WHERE e.active_flag = 1) r""".formatted(THE_DATE);

    /** Login/logout times, flags and the late/early durations "HH:MM:SS" of a row r of DAY. */
    private static final String TIMES = """
            FORMATDATETIME(r.first_punch, 'hh:mm a', 'en') AS login_time,
            FORMATDATETIME(r.last_punch, 'hh:mm a', 'en') AS logout_time,
            CASE WHEN r.first_punch IS NOT NULL THEN FORMATDATETIME(DATEADD(SECOND,
                 CASE WHEN r.late_sec > 0 THEN r.late_sec ELSE 0 END, TIMESTAMP '2000-01-01 00:00:00'), 'HH:mm:ss')
                 END AS late_duration,
            CASE WHEN r.last_punch IS NOT NULL THEN FORMATDATETIME(DATEADD(SECOND,
                 CASE WHEN r.early_sec > 0 THEN r.early_sec ELSE 0 END, TIMESTAMP '2000-01-01 00:00:00'), 'HH:mm:ss')
                 END AS early_duration,
            r.weekend_flag, r.holiday_flag""";

    /** Who punched on the date (AttendanceLog_Model; person_id as text, camelCase flag keys). */
    private static final String ATTENDANCE_LOG = """
            SELECT CAST(r.person_id AS VARCHAR) AS person_id, r.person_no, %s AS emp_name,
                   g.desig_name AS designation, d.dept_name AS department, %s,
                   CASE WHEN r.late_sec > 0 THEN 'Y' ELSE 'N' END AS "lateLogin_flag",
                   CASE WHEN r.early_sec > 0 THEN 'Y' ELSE 'N' END AS "earlyLogout_flag"
            FROM %s
            JOIN hr_designation g ON g.desig_id = r.desig_id
            JOIN hr_department d ON d.dept_id = r.dept_id
            WHERE r.first_punch IS NOT NULL
            ORDER BY r.person_no""".formatted(NAME.formatted("r"), TIMES, DAY);

    /**
     * One employee's day (AttendanceDetails_log_Model): also the shift times, the places of the first and
     * last punch, the reasons given, and absence (with the leave type when on leave). Flags are never null.
     */
    private static final String ATTENDANCE_DETAILS = """
            SELECT r.person_id, %s,
                   pin.location AS login_office_location,
                   FORMATDATETIME(r.required_login_time, 'hh:mm a', 'en') AS required_login_time,
                   CASE WHEN r.late_sec > 0 THEN 'Y' ELSE 'N' END AS late_login_flag, n.late_login_reason,
                   pout.location AS logout_ofice_location,
                   FORMATDATETIME(r.required_logout_time, 'hh:mm a', 'en') AS required_logout_time,
                   CASE WHEN r.early_sec > 0 THEN 'Y' ELSE 'N' END AS early_logout_flag, n.early_logout_reason,
                   CASE WHEN r.first_punch IS NULL THEN 'Y' ELSE 'N' END AS absent_flag,
                   CASE WHEN r.first_punch IS NULL THEN
                        (SELECT MIN(t.leave_type) FROM hr_leave l JOIN hr_leave_type t ON t.leave_type_id = l.leave_type_id
                         WHERE l.person_id = r.person_id AND r.d BETWEEN l.from_date AND l.to_date) END AS absent_reason
            FROM %s
            LEFT JOIN hr_attendance_punch pin ON pin.person_id = r.person_id AND pin.punch_time = r.first_punch
            LEFT JOIN hr_attendance_punch pout ON pout.person_id = r.person_id AND pout.punch_time = r.last_punch
            LEFT JOIN hr_attendance_note n ON n.person_id = r.person_id AND n.att_date = r.d
            WHERE r.person_id = CAST(:person_id AS BIGINT)""".formatted(TIMES, DAY);

    /** Every punch of one employee on the date, in order (AttendanceDetails2_Log_Model). */
    private static final String ATTENDANCE_PUNCHES = """
            SELECT FORMATDATETIME(p.punch_time, 'hh:mm:ss a', 'en') AS "time", p.mode AS "mode", p.location
            FROM %s
            JOIN hr_attendance_punch p ON CAST(p.punch_time AS DATE) = x.d
            WHERE p.person_id = CAST(:person_id AS BIGINT)
            ORDER BY p.punch_time""".formatted(THE_DATE);

    /**
     * One employee's leave of one calendar year, a row per leave type (LeaveLog_details_Model): days allowed,
     * days taken in that year (leave crossing the year counted only inside it) and the balance.
     */
    private static final String LEAVE_DETAILS = """
            SELECT person_id, emp_name, desig_name, dept_name, leave_type,
                   CAST(days_allowed AS VARCHAR) AS leave_allowed, CAST(taken AS VARCHAR) AS leave_count,
                   CAST(days_allowed - taken AS VARCHAR) AS leave_balance
            FROM (SELECT e.person_id, %s AS emp_name, g.desig_name, d.dept_name, t.leave_type_id, t.leave_type,
                         t.days_allowed,
                         COALESCE(SUM(DATEDIFF(DAY, GREATEST(l.from_date, y.first_day), LEAST(l.to_date, y.last_day)) + 1), 0)
                             AS taken
                  FROM (SELECT first_day, DATEADD(DAY, -1, DATEADD(YEAR, 1, first_day)) AS last_day
                        FROM (SELECT CAST(TRIM(CAST(:year AS VARCHAR)) || '-01-01' AS DATE) AS first_day) f) y
                  JOIN hr_employee e ON e.person_id = CAST(:person_id AS BIGINT)
                  JOIN hr_designation g ON g.desig_id = e.desig_id
                  JOIN hr_department d ON d.dept_id = e.dept_id
                  CROSS JOIN hr_leave_type t
                  LEFT JOIN hr_leave l ON l.person_id = e.person_id AND l.leave_type_id = t.leave_type_id
                       AND l.from_date <= y.last_day AND l.to_date >= y.first_day
                  GROUP BY e.person_id, e.f_name, e.l_name, g.desig_name, d.dept_name, t.leave_type_id, t.leave_type,
                           t.days_allowed) k
            ORDER BY leave_type_id""".formatted(NAME.formatted("e"));

    static void add(StandInServer s) {
        s.get("/hr/emp_info", q -> q.list(EMPLOYEE_INFO));
        s.get("/hr/emp_info_details", q -> q.list(EMPLOYEE_DETAILS));
        s.get("/hr/leave_log", q -> q.list(LEAVE_LOG));
        s.get("/hr/leave_log_details", q -> q.list(LEAVE_DETAILS));
        s.get("/hr/attendance_log?{date:date}", q -> q.list(ATTENDANCE_LOG));
        s.get("/hr/attendance_log_details?{date:date}", q -> q.list(ATTENDANCE_DETAILS));
        s.get("/hr/attendance_log_details2?{date:date}", q -> q.list(ATTENDANCE_PUNCHES));
    }
}
