/*
 * Callback that reports a selected position as an int index.
 */
package com.prinozo.Hosp_v2.action_Interface;

public interface SelectPositon {
    void getPosition(int position);
}
