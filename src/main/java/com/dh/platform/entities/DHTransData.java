/*
 * A data holder: dhorder is read directly, the other fields only through getters, and toString
 * gives the Gson JSON of every field, keyed by field name.
 */
package com.dh.platform.entities;

import com.google.gson.Gson;

/**
 * The order that the platform server created. price is in hundredths.
 */
public class DHTransData {
    public String dhorder;
    private String proid;
    private String price;
    private String areaid;
    private String roleid;
    private String proname;

    public String getProid() {
        return proid;
    }

    /**
     * For example, "600" stands for 6.00.
     */
    public String getPrice() {
        return price;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getProname() {
        return proname;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
