// Stand-in for Google Play services (see ConnectionResult.kt): no Play services on this host.
package com.google.android.gms.common

import android.content.Context

object GooglePlayServicesUtil {
    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context?): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context!!)
}
