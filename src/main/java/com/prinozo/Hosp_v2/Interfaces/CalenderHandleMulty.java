/*
 * Callback pair to open a from-date and a to-date calendar.
 */
package com.prinozo.Hosp_v2.Interfaces;

public interface CalenderHandleMulty {
    public void runFromDateCalander();
    public void runToDateCalander();
}
