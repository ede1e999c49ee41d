/*
 * Callback run when the toolbar back arrow is pressed.
 */
package com.prinozo.Hosp_v2.Interfaces;

public interface ToolbarHandle {
    public void toolbarBackArrow();
}
