/*
 * Callback that receives a mobile number string for calling.
 */
package com.prinozo.Hosp_v2.Interfaces;

public interface CallHandle {

    public void onCalling(String MobileNo);
}
