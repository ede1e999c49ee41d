/*
 * Callback that delivers the selected items as one untyped Object value.
 */
package com.prinozo.Hosp_v2.action_Interface;

public interface SelectedAction {
   void getSelectedItems(Object value);
}
