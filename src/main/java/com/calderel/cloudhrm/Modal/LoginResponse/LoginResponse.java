/*
 * Gson fills this from the login reply, with data as the employee record; status is a boxed
 * Integer left null when its key is absent, and unboxing that null throws NullPointerException.
 */
package com.calderel.cloudhrm.Modal.LoginResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the server's answer to login: status 1 means success.
 */
public class LoginResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
