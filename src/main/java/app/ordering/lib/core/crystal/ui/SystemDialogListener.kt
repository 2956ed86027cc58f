package app.ordering.lib.core.crystal.ui

import app.crystal.snippets.support.HomeKeyListener
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import java.lang.ref.WeakReference

/**
 * Hears the home and recent-apps keys on the order tracking screen (through SystemDialogWatcher)
 * and marks picture-in-picture as pending: the activity's onUserLeaveHint, which follows either
 * key, then decides whether to enter it. The activity is held weakly.
 */
class SystemDialogListener(activity: CrystalActivityV2) : HomeKeyListener {

    private val activityRef = WeakReference(activity)

    override fun onRecentAppsPressed() {
        activityRef.get()?.pipPending = true
    }

    override fun onHomeKeyPressed() {
        activityRef.get()?.pipPending = true
    }
}
