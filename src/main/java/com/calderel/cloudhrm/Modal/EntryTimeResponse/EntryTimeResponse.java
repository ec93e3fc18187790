package com.calderel.cloudhrm.Modal.EntryTimeResponse;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the server's answer to entry_time (0 not entered today, 1 entered, 2 exited): status 1 means success.
 */
public class EntryTimeResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Integer getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }
}
