// Stand-in for Google Play services (see ../ConnectionResult.kt): a failure the user can resolve;
// here the resolution is the system's location settings screen.
package com.google.android.gms.common.api

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.provider.Settings

class ResolvableApiException(status: Status) : ApiException(status) {
    @Throws(IntentSender.SendIntentException::class)
    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }
}
