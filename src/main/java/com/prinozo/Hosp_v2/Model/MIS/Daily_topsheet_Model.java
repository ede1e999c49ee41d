/*
 * Holds one daily top-sheet row from Gson: a date, a group, a user name, and collection, expense
 * and income_expenses figures, all as strings.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

public class Daily_topsheet_Model {
    @SerializedName("date")
    private String date;
    @SerializedName("group")
    private String group;
    /**
     * The JSON key "name" is bound to the field user_name, so renaming either side breaks the
     * mapping.
     */
    @SerializedName("name")
    private String user_name;
    /**
     * Amounts are Strings, so Gson stores a JSON number such as 1500.50 as its literal text
     * "1500.50", and callers must parse it before adding.
     */
    @SerializedName("collection_amount")
    private String collection_amount;
    @SerializedName("expenses_amount")
    private String expenses_amount;
    @SerializedName("income_expenses")
    private String income_expenses;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCollection_amount() {
        return collection_amount;
    }

    public void setCollection_amount(String collection_amount) {
        this.collection_amount = collection_amount;
    }

    public String getExpenses_amount() {
        return expenses_amount;
    }

    public void setExpenses_amount(String expenses_amount) {
        this.expenses_amount = expenses_amount;
    }

}
