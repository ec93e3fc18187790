/*
 * Gson fills one of these per element of the data list in AwardsResponse, matching each field to
 * the JSON key named in its SerializedName; a key the server leaves out keeps its field null.
 * Every field is a String, so the text comes as sent, and the setters change only this object in
 * memory.
 */
package com.calderel.cloudhrm.Modal.AwardsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An award given to the employee; month holds the award's date.
 */
public class Datum {
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("gift")
    @Expose
    private String gift;
    /**
     * If the server sends amount as a JSON number, Gson's String adapter stores its text, so any
     * sum needs a parse that copes with null or non-numeric text.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("designation")
    @Expose
    private String designation;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }
}
