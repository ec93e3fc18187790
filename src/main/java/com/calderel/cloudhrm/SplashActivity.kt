package com.calderel.cloudhrm

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.calderel.beffy.AppConfig.SessionManager

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64

import kotlin.jvm.JvmStatic

/**
 * Shows a timed progress bar, then opens MainActivity or LoginActivity depending on the session.
 */
class SplashActivity : AppCompatActivity() {
    var session: SessionManager? = null
    var progressBar: ProgressBar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        session = SessionManager(this@SplashActivity)
        // The companion helpers below read this static field with `!!`, so they throw until this
        // activity has run onCreate.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@SplashActivity)
        progressBar = findViewById(R.id.progress_bar)
        // The waiting runs on its own thread so Thread.sleep does not block the UI thread.
        val splashThread = Thread { // Logic to execute when the thread starts
            doWork()
            startApp()
        }
        splashThread.start() // Start the thread
    }

    private fun doWork() {
        var progress = 0
        // progress takes the values 0, 30, 60 and 90, so there are four one-second sleeps (about 4
        // s). The bar never shows 100.
        while (progress < 100) {
            try {
                Thread.sleep(1000)
                progressBar!!.progress = progress
            } catch (e: Exception) {
                e.printStackTrace()
            }
            progress += 30
        }
    }

    private fun startApp() {
        if (session!!.isLoggedIn()) {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this@SplashActivity, LoginActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    companion object {
        @JvmField
        var sharedPreferences: SharedPreferences? = null

        /**
         * clear all saved preferences, then save the preference with key and value to the shared preference
         *
         * @param key   the key to save the value
         * @param value the value to be saved in shared preference
         */
        fun savelanguage(key: String?, value: String?) {
            val editor = sharedPreferences!!.edit()
            // clear() removes every key in the default preferences, including values saved through
            // savePreferences.
            editor.clear()
            editor.putString(key, value)
            editor.apply()
        }

        /**
         * Get string value from the local data and if not found return the default value
         *
         * @param key          key of the value required
         * @param defaultValue return the value if the saved prefrence is not found
         * @return return the saved preference otherwise default value
         */
        fun getlanguage(key: String?, defaultValue: String?): String? {
            return sharedPreferences!!.getString(key, defaultValue)
        }

        @JvmStatic
        fun savePreferences(key: String?, value: String?) {
            val editor = sharedPreferences!!.edit()
            editor.putString(key, value)
            editor.apply()
        }

        @JvmStatic
        fun getPreferences(key: String?, defaultValue: String?): String? {
            return sharedPreferences!!.getString(key, defaultValue)
        }

        @Throws(NoSuchAlgorithmException::class, IOException::class)
        fun fileSha256ToBase64(file: File): String {
            // The whole file is read into memory at once.
            val bytes = Files.readAllBytes(file.toPath())
            val hash = MessageDigest.getInstance("SHA-256")
            hash.update(bytes)
            // A SHA-256 digest is 32 bytes, which standard padded Base64 encodes as 44 characters.
            return Base64.getEncoder().encodeToString(hash.digest())
        }
    }
}
