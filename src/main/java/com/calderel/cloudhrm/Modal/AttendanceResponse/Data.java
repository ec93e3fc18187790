/*
 * Holds four counts that Gson reads from a JSON object, each field bound to its key by
 * @SerializedName; the accessors only pass values through.
 */
package com.calderel.cloudhrm.Modal.AttendanceResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Boxed Integer fields stay null when their key is absent, so check getter results before
     * unboxing them.
     */
    @SerializedName("leave")
    @Expose
    private Integer leave;
    @SerializedName("awards")
    @Expose
    private Integer awards;
    /**
     * The JSON key month_total_days differs from the field name, so renaming the field keeps the
     * mapping.
     */
    @SerializedName("month_total_days")
    @Expose
    private Integer monthTotalDays;
    @SerializedName("attendance")
    @Expose
    private Integer attendance;

    public Integer getLeave() {
        return leave;
    }

    public void setLeave(Integer leave) {
        this.leave = leave;
    }

    public Integer getAwards() {
        return awards;
    }

    public void setAwards(Integer awards) {
        this.awards = awards;
    }

    /**
     * Returns null, not zero, when the response lacked month_total_days.
     */
    public Integer getMonthTotalDays() {
        return monthTotalDays;
    }

    public void setMonthTotalDays(Integer monthTotalDays) {
        this.monthTotalDays = monthTotalDays;
    }

    public Integer getAttendance() {
        return attendance;
    }

    public void setAttendance(Integer attendance) {
        this.attendance = attendance;
    }
}
