/*
 * Holds the employee record that login returns, either filled by Gson from the reply's data object
 * or built through the constructor. Each of its 33 fields is a String matched to a JSON key by
 * SerializedName, and there are no setters, so a Data only changes by building a new one. Because
 * the class has no no-argument constructor, Gson allocates it without running any constructor, so
 * each field whose key is missing stays null rather than passing through the assignments below.
 */
package com.calderel.cloudhrm.Modal.LoginResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in employee, as login sends it and PrefManager stores it. The constructor takes the
 * fields in their declared order.
 */
public class Data {
    /**
     * onrollId and onrollstatus come from onroll_id and onroll_status, keys separate from
     * employee_id and status further down.
     */
    @SerializedName("onroll_id")
    @Expose
    private String onrollId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("father_name")
    @Expose
    private String fatherName;
    /**
     * dob and joiningDate stay as the server's text, with no date parsing in this class.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("marital_status")
    @Expose
    private String maritalStatus;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("passport_no")
    @Expose
    private String passportNo;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("alternate_mobile")
    @Expose
    private String alternateMobile;
    /**
     * emailId reads email_id; unlike the profile model, this one has no company_email field.
     */
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("resume")
    @Expose
    private String resume;
    @SerializedName("offer_letter")
    @Expose
    private String offerLetter;
    @SerializedName("joining_letter")
    @Expose
    private String joiningLetter;
    @SerializedName("contract_paper")
    @Expose
    private String contractPaper;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("account_holder")
    @Expose
    private String accountHolder;
    @SerializedName("account_number")
    @Expose
    private String accountNumber;
    /**
     * employeeId, rfId and companyId are kept as text; a JSON number under these keys is read by
     * Gson's String adapter as its digits.
     */
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("rf_id")
    @Expose
    private String rfId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("joining_date")
    @Expose
    private String joiningDate;
    @SerializedName("biometric")
    @Expose
    private String biometric;
    /**
     * status is a String here while LoginResponse's own status is an Integer; the success flag
     * described on LoginResponse is that outer Integer, a different level of the reply from this
     * String.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("onroll_status")
    @Expose
    private String onrollstatus;
    /**
     * Adding a field means adding it here, as a constructor parameter in the same place, as an
     * assignment and as a getter; otherwise the constructor's order and the field order drift
     * apart.
     */
    @SerializedName("added_on")
    @Expose
    private String addedOn;

    /**
     * All 33 parameters are Strings, so passing two in swapped order still compiles and stores
     * each value under the wrong field; callers must match the field order exactly.
     */
    public Data(String onrollId,
                String firstName,
                String lastName,
                String fatherName,
                String dob,
                String gender,
                String maritalStatus,
                String nationality,
                String passportNo,
                String address,
                String city,
                String country,
                String mobile,
                String alternateMobile,
                String emailId,
                String resume,
                String offerLetter,
                String joiningLetter,
                String contractPaper,
                String bankName,
                String branchName,
                String accountHolder,
                String accountNumber,
                String employeeId,
                String rfId,
                String companyId,
                String department,
                String designation,
                String joiningDate,
                String biometric,
                String status,
                String onrollstatus,
                String addedOn) {
        // Each parameter goes straight into its field with no null check or trimming, so a null
        // argument gives a null from the matching getter.
        this.onrollId = onrollId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fatherName = fatherName;
        this.dob = dob;
        this.gender = gender;
        this.maritalStatus = maritalStatus;
        this.nationality = nationality;
        this.passportNo = passportNo;
        this.address = address;
        this.city = city;
        this.country = country;
        this.mobile = mobile;
        this.alternateMobile = alternateMobile;
        this.emailId = emailId;
        this.resume = resume;
        this.offerLetter = offerLetter;
        this.joiningLetter = joiningLetter;
        this.contractPaper = contractPaper;
        this.bankName = bankName;
        this.branchName = branchName;
        this.accountHolder = accountHolder;
        this.accountNumber = accountNumber;
        this.employeeId = employeeId;
        this.rfId = rfId;
        this.companyId = companyId;
        this.department = department;
        this.designation = designation;
        this.joiningDate = joiningDate;
        this.biometric = biometric;
        this.status = status;
        this.onrollstatus = onrollstatus;
        this.addedOn = addedOn;
    }

    /**
     * Getters return the stored references unchanged; null means the key was absent from the reply
     * or null was passed to the constructor.
     */
    public String getOnrollId() {
        return onrollId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAlternateMobile() {
        return alternateMobile;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getResume() {
        return resume;
    }

    public String getOfferLetter() {
        return offerLetter;
    }

    public String getJoiningLetter() {
        return joiningLetter;
    }

    public String getContractPaper() {
        return contractPaper;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getRfId() {
        return rfId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getBiometric() {
        return biometric;
    }

    public String getStatus() {
        return status;
    }

    public String getOnrollstatus() {
        return onrollstatus;
    }

    public String getAddedOn() {
        return addedOn;
    }
}
