/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of billing: bill view, bill cancel authorization.
 */
package standin;

final class BillingRoutes {
    private BillingRoutes() {
    }

    /** The bills of one day, numbered by bill number, the range [start, end] of them (Bill_View_model). */
    private static final String BILL_VIEW = """
            SELECT patient_id AS "patientId", bill_no AS "billNumber", bill_date AS "date", bill_user AS "user",
                   current_bill_status AS "currentBillStatus", service_type_description AS "serviceTypeDescription",
                   patient_name AS "middleName", age, ref_by AS "refBy", service_name AS "serviceName", rate, discount,
                   cancel_amount AS "cancelAmount", collection, current_due AS "currentDue"
            FROM (SELECT b.*, ROW_NUMBER() OVER (ORDER BY b.bill_no) AS rn FROM bill b WHERE b.bill_date = :todate) t
            WHERE rn BETWEEN :start AND :end
            ORDER BY rn""";

    /** Cancel requests of one status, newest request first, the range [start, end] of them (Approved_Model). */
    private static final String CANCEL_REQUESTS = """
            SELECT bill_no AS "billNumber", bill_date AS "date", current_bill_status AS "currentBillStatus",
                   service_type_description AS "serviceTypeDescription", patient_id, bill_item, cancel_item,
                   CAST(cancel_amount AS VARCHAR) AS cancel_amount, CAST(refund_amount AS VARCHAR) AS refund_amount,
                   CAST(cancel_req_status AS VARCHAR) AS cancel_req_status, approval_log, patn_name
            FROM (SELECT r.*, ROW_NUMBER() OVER (ORDER BY r.req_date DESC, r.req_id DESC) AS rn
                  FROM bill_cancel_request r WHERE r.cancel_req_status = :status) t
            WHERE rn BETWEEN :start AND :end
            ORDER BY rn""";

    /**
     * Approves (2) or rejects (3) the waiting request of a bill, for a user who may authorise cancellations;
     * an approval cancels the bill (refunded when money goes back). The decision is added to the approval log.
     */
    private static final String DECIDE = """
            UPDATE bill_cancel_request
            SET cancel_req_status = :approve,
                current_bill_status = CASE WHEN :approve = 2
                    THEN CASE WHEN refund_amount > 0 THEN 'REFUNDED' ELSE 'CANCELLED' END
                    ELSE current_bill_status END,
                approval_log = CASE WHEN approval_log = '' THEN '' ELSE approval_log || ', ' END
                    || UPPER(:user_name) || CASE WHEN :approve = 2 THEN ' approved ' ELSE ' rejected ' END
                    || FORMATDATETIME(LOCALTIMESTAMP, 'yyyy-MM-dd HH:mm')
            WHERE bill_no = :bill_no AND cancel_req_status = 1 AND :approve IN (2, 3)
              AND EXISTS (SELECT 1 FROM app_user u WHERE UPPER(u.user_name) = UPPER(:user_name)
                          AND u.active_flag = 1 AND u.srvc_bill_cncl_auth_flag = 1)""";

    static void add(StandInServer s) {
        s.get("/billing/billview/{todate:date}/{start:int}/{end:int}", q -> q.list(BILL_VIEW));
        s.get("/billing/bill_cancel_authorization/{status:int}/{start:int}/{end:int}", q -> q.list(CANCEL_REQUESTS));
        // The app reads this answer as plain text (Call<String>) and looks for "SUCCESS" in it.
        s.get("/billing/approve_and_reject/{bill_no:int}/{approve:int}/{user_name}", q -> q.update(DECIDE) > 0
                ? new StandInServer.Reply(200, "text/plain", "SUCCESS: bill " + q.param("bill_no")
                        + (q.param("approve").equals(2L) ? " approved" : " rejected"))
                : new StandInServer.Reply(200, "text/plain", "FAILED: bill " + q.param("bill_no")
                        + " has no waiting cancel request that " + q.param("user_name") + " may decide"));
    }
}
