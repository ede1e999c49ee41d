/*
 * Callback that Calender_count_Helper fires after each one-day date step, to reload data.
 */
package com.prinozo.Hosp_v2.action_Interface;

public interface Date_Handler {
    void dateIncrementAndDecremnt_dataLoad();
}
