package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * Updates the toolbar heights if the fragment is still added and its activity is alive.
 */
class ActivityCheckRunnable(
    private val fragment: CrystalFragmentV2?,
) : Runnable {
    override fun run() {
        // The runnable may run after the fragment detaches, so it re-checks that the fragment is
        // added and the activity alive.
        if (fragment != null && fragment.isAdded) {
            val fragmentActivity = fragment.activity
            if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                fragment.updateToolbarHeights()
            }
        }
    }
}
