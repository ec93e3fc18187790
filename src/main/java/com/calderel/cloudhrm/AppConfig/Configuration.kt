package com.calderel.cloudhrm.AppConfig

import android.content.Context
import android.net.ConnectivityManager

/**
 * The network check before a login, and the HRM API's base URL, which every Retrofit builder reads.
 */
object Configuration {
    /**
     * The JVM system property cloudhrm.baseUrl points the app at another server (a run points it
     * at the stub in stubs/); it must end in "/".
     */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("cloudhrm.baseUrl", "https://api-host.example/api/")

    @JvmStatic
    fun hasNetworkConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
