/*
 * Gson builds one per element of NoticeResponse's data list by the SerializedName keys; an absent
 * key leaves its field null, and the setters change only this instance.
 */
package com.calderel.cloudhrm.Modal.NoticeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notice of the company.
 */
public class Datum {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * description and longDescription come from separate keys, description and long_description,
     * and neither is derived from the other.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("long_description")
    @Expose
    private String longDescription;
    /**
     * status is a String per notice, apart from the Integer status on NoticeResponse that reports
     * whether the request succeeded.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
