/*
 * Gson fills one per element of LeaveListResponse's data list, keyed by the SerializedName values;
 * a missing key leaves its field null, and every field, counts and dates included, is held as a
 * String.
 */
package com.calderel.cloudhrm.Modal.LeaveListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A leave that the employee applied for.
 */
public class Datum {
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * The leave list in ApplyLeaveTest shows a leave picked for 21 to 23 December 2026 as
     * 21-12-2026 to 23-12-2026 with 3 days, so the day count includes both end dates.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("days")
    @Expose
    private String days;
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * status is a String, unlike the Integer status of LeaveListResponse; a leave just applied for
     * is listed as Pending in ApplyLeaveTest.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * addedOn is the day the leave was applied; ApplyLeaveTest expects today's date in yyyy-MM-dd
     * form for a new leave.
     */
    @SerializedName("added_on")
    @Expose
    private String addedOn;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }
}
