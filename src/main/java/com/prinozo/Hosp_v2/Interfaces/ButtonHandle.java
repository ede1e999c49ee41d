/*
 * Callback to approve or reject the list item at a position.
 */
package com.prinozo.Hosp_v2.Interfaces;

public interface ButtonHandle {
    public void getApprovedItems(int position);
    public void getRejectItems(int position);
}
