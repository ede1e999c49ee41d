/*
 * Carries a user id and a password under the JSON keys userId and password for Gson. No
 * constructor is declared, so the default one leaves user_id at 0 and password_code null until
 * they are set.
 */
package com.prinozo.Hosp_v2.Model.login;

import com.google.gson.annotations.SerializedName;

public class Password_Model {

    @SerializedName("userId")
    private int user_id;

    @SerializedName("password")
    private String password_code;


    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPassword_code() {
        return password_code;
    }

    public void setPassword_code(String password_code) {
        this.password_code = password_code;
    }

    @Override
    public String toString() {
        return "Password_Model{" +
                "user_id=" + user_id +
                ", password_code='" + password_code + '\'' +
                '}';
    }
}
