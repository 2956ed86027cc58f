/*
 * Turns the system's close-system-dialogs broadcast into home-key and recent-apps calls on a
 * HomeKeyListener. Nothing in the class registers the receiver. The owner must register receiver
 * with intentFilter on a Context and set listener before any callback arrives. The receiver is an
 * inner class, so it reads the watcher's current listener at each broadcast.
 */
package app.crystal.snippets.support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import java.lang.ref.WeakReference

class SystemDialogWatcher(mContextRef: WeakReference<Context?>) {

    /**
     * Held weakly so the watcher does not keep its Context from being collected.
     */
    val contextRef: WeakReference<Context?> = mContextRef
    var receiver: CloseDialogReceiver? = null
    var listener: HomeKeyListener? = null
    val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)

    // The system closes dialogs when home or recent apps is pressed; the extra tells which one
    inner class CloseDialogReceiver : BroadcastReceiver() {
        val reasonExtraKey = "reason"
        val homeKeyReason = "homekey"
        val recentAppsReason = "recentapps"

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(reasonExtraKey)
                // A missing reason or unset listener ends the call quietly. listener is a mutable
                // property, so it cannot be smart-cast, and the ?. calls below are still required.
                if (reason == null || listener == null) return
                // Reasons other than the two known values fall through and are ignored.
                when (reason) {
                    homeKeyReason -> listener?.onHomeKeyPressed()
                    recentAppsReason -> listener?.onRecentAppsPressed()
                }
            }
        }
    }
}
