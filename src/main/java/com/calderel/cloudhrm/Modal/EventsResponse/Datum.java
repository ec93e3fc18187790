/*
 * Gson creates one per element of the data list in EventsResponse, keyed by each SerializedName;
 * fields whose key is absent stay null, and the setters change only this instance.
 */
package com.calderel.cloudhrm.Modal.EventsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A company event from sdate to edate.
 */
public class Datum {
    /**
     * id and companyId are Strings; if the JSON holds numbers here, Gson's String adapter reads
     * them as their text, so they compare as strings.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("ename")
    @Expose
    private String ename;
    /**
     * sdate and edate are kept as sent, with no parsing or ordering between them in this class.
     */
    @SerializedName("sdate")
    @Expose
    private String sdate;
    @SerializedName("edate")
    @Expose
    private String edate;
    @SerializedName("added_on")
    @Expose
    private String addedOn;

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

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }
}
