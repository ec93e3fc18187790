package com.calderel.cloudhrm.AppConfig

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * Reads the device's last known location from Android's LocationManager, GPS first, then the
 * network provider. canGetLocation stays false without the location permission or a fix.
 */
class GPSTracker(context: Context) {
    var canGetLocation = false
    var latitude = 0.0
    var longitude = 0.0

    init {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                val location = if (manager.isProviderEnabled(provider)) manager.getLastKnownLocation(provider) else null
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                    canGetLocation = true
                    break
                }
            }
        }
    }
}
