/*
 * Callback pair for approving or rejecting an item passed as an untyped Object.
 */
package com.prinozo.Hosp_v2.action_Interface;

public interface Action_Req_and_Approval {
    void selectApproved(Object o);
    void selectReject(Object o);
}
