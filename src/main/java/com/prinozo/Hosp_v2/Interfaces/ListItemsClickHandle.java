/*
 * Callback that reports the position of a selected list item.
 */
package com.prinozo.Hosp_v2.Interfaces;

public interface ListItemsClickHandle {

    public void getSelectedItems(int position);
}
