/*
 * An empty Serializable type with no fields; its instances carry no data.
 */
package com.prinozo.Hosp_v2.Model.billing;

import java.io.Serializable;

public class Request_Model implements Serializable {
    public Request_Model() {
    }
}
