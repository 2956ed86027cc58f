/*
 * On a failed Play Core task, re-enables PipUtils and stamps "in_app_shown_time" with the current
 * time, which is the same preference InAppSuccessListener writes.
 */
package app.crystal.ui

import app.crystal.snippets.support.PipUtils
import app.resources3.PrefsHelper
import com.google.android.play.core.tasks.OnFailureListener

class FailureListener : OnFailureListener {

    companion object {
        @JvmField
        val instance = FailureListener()
    }

    override fun onFailure(e: Exception) {
        PipUtils.enabled = true
        PrefsHelper.putLong("in_app_shown_time", System.currentTimeMillis())
    }
}
