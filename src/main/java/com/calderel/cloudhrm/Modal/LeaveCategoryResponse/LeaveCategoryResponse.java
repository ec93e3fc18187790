package com.calderel.cloudhrm.Modal.LeaveCategoryResponse;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the server's answer to leave_category (the company's categories) and to
 * apply_leave (the message for an applied leave).
 */
public class LeaveCategoryResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }
}
