/*
 * Stores a logged-in user's profile, a device token, a first-launch flag and a notification
 * subscription flag using Android SharedPreferences. userLogin writes each field of Data as a
 * string under its own key, and userData reads the same keys back into a new Data in the same
 * order, so the two lists and Data's constructor order must change together. logout empties the
 * whole CloudHRM file, while the fcm file is emptied only by clearAllSubscriptions. Callers share
 * one instance from getInstance, which is bound to the application context.
 */
package com.calderel.cloudhrm.AppConfig

import android.content.Context
import android.content.SharedPreferences
import com.calderel.cloudhrm.Modal.LoginResponse.Data

/**
 * Keeps the logged-in user's profile and the device token in one private preferences file named
 * CloudHRM; the notification subscription setting sits apart, in the file fcm.
 */
class PrefManager(private val mCtx: Context) {
    /**
     * Handle on the fcm file, used only by the three subscription methods; it is set once here and
     * never reassigned, which is what their non-null assertions rely on.
     */
    private var prefs: SharedPreferences? = mCtx.getSharedPreferences(FIREBASE_CLOUD_MESSAGING, Context.MODE_PRIVATE)
    var pref: SharedPreferences? = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    /**
     * A single editor is opened at construction and reused by setFirstTimeLaunch, so anything else
     * staged on this public editor is committed along with the flag.
     */
    var editor: SharedPreferences.Editor? = pref!!.edit()

    /**
     * Writes all 33 profile fields in one batch; on Android a null value passed to putString
     * removes that key, so userData later reads that field back as null.
     */
    fun userLogin(userData: Data) {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(KEY_ON_ROLLID, userData.onrollId)
        editor.putString(KEY_FIRST_NAME, userData.firstName)
        editor.putString(KEY_LAST_NAME, userData.lastName)
        editor.putString(KEY_FATHER_NAME, userData.fatherName)
        editor.putString(KEY_DOB, userData.dob)
        editor.putString(KEY_GENDER, userData.gender)
        editor.putString(KEY_MARITAL_STATUS, userData.maritalStatus)
        editor.putString(KEY_NATIONLITY, userData.nationality)
        editor.putString(KEY_PASSPORT_NO, userData.passportNo)
        editor.putString(KEY_ADDRESS, userData.address)
        editor.putString(KEY_CITY, userData.city)
        editor.putString(KEY_COUNTRY, userData.country)
        editor.putString(KEY_MOBILE, userData.mobile)
        editor.putString(KEY_ALTERNATE_MOBILE, userData.alternateMobile)
        editor.putString(KEY_EMAIL_ID, userData.emailId)
        editor.putString(KEY_RESUME, userData.resume)
        editor.putString(KEY_OFFER_LETTER, userData.offerLetter)
        editor.putString(KEY_JOINING_LETTER, userData.joiningLetter)
        editor.putString(KEY_CONTACT_PAPER, userData.contractPaper)
        editor.putString(KEY_BANK_NAME, userData.bankName)
        editor.putString(KEY_BRANCH_NAME, userData.branchName)
        editor.putString(KEY_ACCOUNT_HOLDER, userData.accountHolder)
        editor.putString(KEY_ACCOUNT_NUMBER, userData.accountNumber)
        editor.putString(KEY_EMPLOYEE_ID, userData.employeeId)
        editor.putString(KEY_RF_ID, userData.rfId)
        editor.putString(KEY_COMPANY_ID, userData.companyId)
        editor.putString(KEY_DEPARTMENT, userData.department)
        editor.putString(KEY_DESIGNATION, userData.designation)
        editor.putString(KEY_JOING_DATE, userData.joiningDate)
        editor.putString(KEY_BIOMETRIC, userData.biometric)
        editor.putString(KEY_STATUS, userData.status)
        editor.putString(KEY_ONROLL_STATUS, userData.onrollstatus)
        editor.putString(KEY_ADDED_ON, userData.addedOn)
        // apply() makes the new values visible to readers in this process at once and saves them
        // to disk in the background, so a caller gets no result and no error.
        editor.apply()
    }

    /**
     * Builds a new Data on each read, passing values by position, so the argument order must match
     * Data's constructor exactly. A key that was never written, as before any login or after
     * logout, gives null for that slot, so a missing user comes back as a Data full of nulls
     * rather than as null.
     */
    val userData: Data
        get() {
            val sharedPreferences =
                mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            return Data(
                sharedPreferences.getString(KEY_ON_ROLLID, null),
                sharedPreferences.getString(KEY_FIRST_NAME, null),
                sharedPreferences.getString(KEY_LAST_NAME, null),
                sharedPreferences.getString(KEY_FATHER_NAME, null),
                sharedPreferences.getString(KEY_DOB, null),
                sharedPreferences.getString(KEY_GENDER, null),
                sharedPreferences.getString(KEY_MARITAL_STATUS, null),
                sharedPreferences.getString(KEY_NATIONLITY, null),
                sharedPreferences.getString(KEY_PASSPORT_NO, null),
                sharedPreferences.getString(KEY_ADDRESS, null),
                sharedPreferences.getString(KEY_CITY, null),
                sharedPreferences.getString(KEY_COUNTRY, null),
                sharedPreferences.getString(KEY_MOBILE, null),
                sharedPreferences.getString(KEY_ALTERNATE_MOBILE, null),
                sharedPreferences.getString(KEY_EMAIL_ID, null),
                sharedPreferences.getString(KEY_RESUME, null),
                sharedPreferences.getString(KEY_OFFER_LETTER, null),
                sharedPreferences.getString(KEY_JOINING_LETTER, null),
                sharedPreferences.getString(KEY_CONTACT_PAPER, null),
                sharedPreferences.getString(KEY_BANK_NAME, null),
                sharedPreferences.getString(KEY_BRANCH_NAME, null),
                sharedPreferences.getString(KEY_ACCOUNT_HOLDER, null),
                sharedPreferences.getString(KEY_ACCOUNT_NUMBER, null),
                sharedPreferences.getString(KEY_EMPLOYEE_ID, null),
                sharedPreferences.getString(KEY_RF_ID, null),
                sharedPreferences.getString(KEY_COMPANY_ID, null),
                sharedPreferences.getString(KEY_DEPARTMENT, null),
                sharedPreferences.getString(KEY_DESIGNATION, null),
                sharedPreferences.getString(KEY_JOING_DATE, null),
                sharedPreferences.getString(KEY_BIOMETRIC, null),
                sharedPreferences.getString(KEY_STATUS, null),
                sharedPreferences.getString(KEY_ONROLL_STATUS, null),
                sharedPreferences.getString(KEY_ADDED_ON, null)
            )
        }

    /**
     * Clears every key in CloudHRM, not only the profile. After logout, deviceToken returns null
     * and isFirstTimeLaunch returns true again. The subscription flag in fcm is kept.
     */
    fun logout() {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    fun saveNotificationSubscription(value: Boolean) {
        val editor = prefs!!.edit()
        editor.putBoolean(SET_NOTIFY, value)
        editor.apply()
    }

    /**
     * The default is false, so a user who never saved a choice, or whose choice was cleared,
     * counts as not subscribed.
     */
    fun hasUserSubscribeToNotification(): Boolean {
        return prefs!!.getBoolean(SET_NOTIFY, false)
    }

    /**
     * Clears the whole fcm file, which at present holds only SET_NOTIFY.
     */
    fun clearAllSubscriptions() {
        prefs!!.edit().clear().apply()
    }

    /**
     * The result is always true, because apply() only queues the write and reports no outcome. A
     * null token removes any stored token.
     */
    fun saveDeviceToken(token: String?): Boolean {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(TAG_TOKEN, token)
        editor.apply()
        return true
    }

    /**
     * The token is read from CloudHRM, not fcm, so it is lost on logout.
     */
    val deviceToken: String?
        get() {
            val sharedPreferences =
                mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getString(TAG_TOKEN, null)
        }

    /**
     * The default is true. A fresh install, or the state after logout, counts as a first launch
     * until setFirstTimeLaunch(false) is called.
     */
    val isFirstTimeLaunch: Boolean
        get() = pref!!.getBoolean(IS_FIRST_TIME_LAUNCH, true)

    fun setFirstTimeLaunch(isFirstTime: Boolean) {
        editor!!.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
        // Unlike the other writers, this uses commit(), which writes synchronously on the calling
        // thread. Its Boolean result is ignored.
        editor!!.commit()
    }

    /**
     * These strings are the names stored on disk. Renaming one leaves old values under the old
     * name, and userData would then read that field as null.
     */
    companion object {
        private const val KEY_ON_ROLLID = "onrollId"
        private const val KEY_FIRST_NAME = "firstName"
        private const val KEY_LAST_NAME = "lastName"
        private const val KEY_FATHER_NAME = "fatherName"
        private const val KEY_DOB = "dob"
        private const val KEY_GENDER = "gender"
        private const val KEY_MARITAL_STATUS = "maritalStatus"
        private const val KEY_NATIONLITY = "nationality"
        private const val KEY_PASSPORT_NO = "passportNo"
        private const val KEY_ADDRESS = "address"
        private const val KEY_CITY = "city"
        private const val KEY_COUNTRY = "country"
        private const val KEY_MOBILE = "mobile"
        private const val KEY_ALTERNATE_MOBILE = "alternateMobile"
        private const val KEY_EMAIL_ID = "emailId"
        private const val KEY_RESUME = "resume"
        private const val KEY_OFFER_LETTER = "offerLetter"
        private const val KEY_JOINING_LETTER = "joiningLetter"
        private const val KEY_CONTACT_PAPER = "contractPaper"
        private const val KEY_BANK_NAME = "bankName"
        private const val KEY_BRANCH_NAME = "branchName"
        private const val KEY_ACCOUNT_HOLDER = "accountHolder"
        private const val KEY_ACCOUNT_NUMBER = "accountNumber"
        private const val KEY_EMPLOYEE_ID = "employeeId"
        private const val KEY_RF_ID = "rfId"
        private const val KEY_COMPANY_ID = "companyId"
        private const val KEY_DEPARTMENT = "department"
        private const val KEY_DESIGNATION = "designation"
        private const val KEY_JOING_DATE = "joiningDate"
        private const val KEY_BIOMETRIC = "biometric"
        private const val KEY_STATUS = "status"
        private const val KEY_ONROLL_STATUS = "onrollstatus"
        private const val KEY_ADDED_ON = "addedOn"
        /**
         * Cached instance for getInstance. It lives as long as the process and holds the
         * application context, not a short-lived one.
         */
        private var mInstance: PrefManager? = null
        private const val SHARED_PREF_NAME = "CloudHRM"
        private const val TAG_TOKEN = "tagtoken"
        /**
         * FIREBASE_CLOUD_MESSAGING is the file name behind prefs. It and SET_NOTIFY are public,
         * unlike the other keys.
         */
        const val FIREBASE_CLOUD_MESSAGING = "fcm"
        const val SET_NOTIFY = "set_notify"
        private const val IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"

        /**
         * The return type is declared nullable, but the branch below always fills mInstance first,
         * so the value returned is never null.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PrefManager? {
            // Synchronized, so two threads calling first at once still get one instance; the
            // application context of that first caller is kept for every later caller.
            if (mInstance == null) {
                mInstance = PrefManager(context.applicationContext)
            }
            return mInstance
        }
    }
}
