/*
 * Carries one numbered entry of an EMR object list, filled by Gson from the JSON keys in its
 * annotations. An absent int key reads as 0 and an absent name reads as null.
 */
package com.prinozo.Hosp_v2.Model.PatientEMR;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PatientEMR_model implements Serializable {

    @SerializedName("object_id")
    private int object_id;

    @SerializedName("sl_no")
    private int sl_no;

    @SerializedName("object_name")
    private String object_name;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public int getSl_no() {
        return sl_no;
    }

    public void setSl_no(int sl_no) {
        this.sl_no = sl_no;
    }

    public String getObject_name() {
        return object_name;
    }

    public void setObject_name(String object_name) {
        this.object_name = object_name;
    }

    /**
     * Builds a debug string such as PatientEMR_model{object_id=3, sl_no=1, object_name='Vitals'}.
     * A null name prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "PatientEMR_model{" +
                "object_id=" + object_id +
                ", sl_no=" + sl_no +
                ", object_name='" + object_name + '\'' +
                '}';
    }
}
