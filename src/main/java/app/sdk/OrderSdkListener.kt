package app.sdk

import android.app.Activity
import android.os.Bundle

/**
 * Host-app hooks of the ordering SDK: activity events forwarded from ordering screens and log
 * messages.
 */
interface OrderSdkListener {
    fun onActivityEvent(activity: Activity, bundle: Bundle?)

    fun log(message: String?)
}
