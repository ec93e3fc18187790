package com.calderel.beffy.AppConfig

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class SessionManager // Constructor
    (// Context
    var _context: Context) {

    // Shared Preferences
    var pref: SharedPreferences

    // Editor for Shared preferences
    var editor: SharedPreferences.Editor

    // Shared pref mode
    var PRIVATE_MODE = Context.MODE_PRIVATE

    /**
     * Create login session
     */
    fun setLogin(isLoggedIn: Boolean) {

        // commit() writes synchronously before returning; the one editor made in init is reused
        // for every write.
        editor.putBoolean(KEY_IS_LOGGEDIN, isLoggedIn)
        // commit changes
        editor.commit()

        Log.d(TAG, "User login session modified!")
    }

    fun isLoggedIn(): Boolean {
        // Defaults to false, so an install with no stored key reads as logged out.
        return pref.getBoolean(KEY_IS_LOGGEDIN, false)
    }

    // should check whether it's first time launch
    fun isFirstTimeLaunch():Boolean{
        // Defaults to true until setFirstTimeLaunch stores a value.
        return pref!!.getBoolean(IS_FIRST_TIME_LAUNCH, true)
    }

    // store whether this is the first launch
    fun setFirstTimeLaunch(_isFirstTime:Boolean){
        editor!!.putBoolean((IS_FIRST_TIME_LAUNCH),_isFirstTime)
        editor!!.commit()
    }






    companion object {
        // LogCat tag
        private val TAG = SessionManager::class.java.simpleName

        // Shared preferences file name
        private val PREF_NAME = "CloudHRM"

        private val KEY_IS_LOGGEDIN = "isLoggedIn"
        private const val IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"
    }

    init {
        // Runs after PRIVATE_MODE is initialised, because Kotlin runs initializers and init blocks
        // in declaration order.
        pref = _context!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref!!.edit()
    }
}
