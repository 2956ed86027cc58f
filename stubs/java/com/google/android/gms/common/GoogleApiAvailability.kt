// Stand-in for Google Play services (see ConnectionResult.kt): no Play services on this host.
package com.google.android.gms.common

import android.app.Activity
import android.app.Dialog
import android.content.Context

class GoogleApiAvailability private constructor() {
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SERVICE_MISSING
    fun isUserResolvableError(errorCode: Int): Boolean = false
    fun getErrorDialog(activity: Activity, errorCode: Int, requestCode: Int): Dialog? = null

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance(): GoogleApiAvailability = instance
    }
}
