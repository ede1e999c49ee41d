/*
 * Single callback that a caller implements to open one calendar.
 */
package com.prinozo.Hosp_v2.Interfaces;

public interface CalenderHandleSingle {
    public void runCalender();
}
