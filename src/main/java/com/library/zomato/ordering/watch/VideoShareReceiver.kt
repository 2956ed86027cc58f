/*
 * Handles the broadcast sent after a target is chosen in the share sheet opened by
 * WatchUtils.share. It passes the chosen app's package to the stored callback and then clears the
 * callback, so it fires once.
 */
package com.library.zomato.ordering.watch

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class VideoShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, data: Intent?) {
        val selectedAppPackage = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The first extra is taken as the chosen component; anything else yields an empty
            // package.
            val key = data?.extras?.keySet()?.first()
            val clickedComponent = if (key == null) null else data?.extras?.get(key)
            (clickedComponent as? ComponentName)?.packageName ?: ""
        } else {
            ""
        }
        WatchUtils.shareCallback(selectedAppPackage) // calls the share callback with the package
        WatchUtils.shareCallback = {} // reset the lambda
    }
}
