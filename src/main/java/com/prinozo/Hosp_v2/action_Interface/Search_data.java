/*
 * Hands a ViewPatients_Adapter to the implementer through the getSerchint callback.
 */
package com.prinozo.Hosp_v2.action_Interface;

import com.prinozo.Hosp_v2.Adapter.patientEMR.ViewPatients_Adapter;

public interface Search_data {
    void getSerchint(ViewPatients_Adapter adapter);
}
