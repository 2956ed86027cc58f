/*
 * Singleton that forwards each lifecycle callback to whichever listener is currently set, and does
 * nothing while none is.
 */
package app.activity

import android.app.Activity

object ActivityTracker : ActivityListener {

    /**
     * JvmField exposes this as a plain static field to Java, and assigning it replaces any
     * previous listener.
     */
    @JvmField
    var listener: ActivityListener? = null

    override fun onCreated(activity: Activity) {
        listener?.onCreated(activity)
    }

    override fun onStarted(activity: Activity) {
        listener?.onStarted(activity)
    }

    override fun onResumed(activity: Activity) {
        listener?.onResumed(activity)
    }

    override fun onPaused(activity: Activity) {
        listener?.onPaused(activity)
    }
}
