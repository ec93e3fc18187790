/*
 * Gson fills this from the profile reply's data object by the SerializedName keys; it is
 * read-only, with no setters, and uses the implicit no-argument constructor, so a key the server
 * omits leaves its field null. It shares several keys with the login model's Data but is a
 * separate class, so a change to one is not seen by the other.
 */
package com.calderel.cloudhrm.Modal.ProfileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The employee's profile.
 */
public class Data {
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("rf_id")
    @Expose
    private String rfId;
    @SerializedName("department")
    @Expose
    private String department;
    /**
     * companyEmail and emailId read two different keys, company_email and email_id, so the profile
     * can carry both addresses; the login model has only email_id.
     */
    @SerializedName("company_email")
    @Expose
    private String companyEmail;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("father_name")
    @Expose
    private String fatherName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * image is the raw text under the image key; this class neither checks nor builds it.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getRfId() {
        return rfId;
    }

    public String getDepartment() {
        return department;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }
}
