/*
 * Gson builds one per element of BirthdayResponse's data list, by the JSON keys in the
 * SerializedName annotations; a missing key leaves its field null, and the setters touch only this
 * copy.
 */
package com.calderel.cloudhrm.Modal.Birthday_Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A colleague of the company with a birthday.
 */
public class Datum {
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * dob stays the raw text the server sends; nothing here parses it, so any date logic must
     * allow for its format and for null.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("image")
    @Expose
    private String image;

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

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
