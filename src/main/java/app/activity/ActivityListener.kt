/*
 * Callback contract for four activity lifecycle moments: creation, start, resume and pause.
 */
package app.activity

import android.app.Activity

interface ActivityListener {
    fun onCreated(activity: Activity)
    fun onStarted(activity: Activity)
    fun onResumed(activity: Activity)
    fun onPaused(activity: Activity)
}
