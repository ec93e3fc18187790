/*
 * Gson sets lCategory from each l_category entry in the data list; with no setter, only
 * deserialization gives it a value.
 */
package com.calderel.cloudhrm.Modal.LeaveCategoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A leave category of the company.
 */
public class Datum {
    @SerializedName("l_category")
    @Expose
    private String lCategory;

    public String getlCategory() {
        return lCategory;
    }
}
