/*
 * Gson fills both fields from one element of EntryTimeResponse's data list; with no setters they
 * change only through deserialization and stay null if their key is missing.
 */
package com.calderel.cloudhrm.Modal.EntryTimeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Today's entry: entryDate as yyyy-MM-dd and entryTime as HH:mm:ss.
 */
public class Datum {
    @SerializedName("entry_date")
    @Expose
    private String entryDate;
    @SerializedName("entry_time")
    @Expose
    private String entryTime;

    public String getEntryDate() {
        return entryDate;
    }

    public String getEntryTime() {
        return entryTime;
    }
}
