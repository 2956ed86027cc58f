/*
 * Forwards observed action events to the activity navigator. Each value is read as a pair of
 * action data and click event. Handling goes ahead only when the pair, its action data and the
 * navigator are non-null and the fragment is added to a live activity.
 */
package app.poc.listeners

import androidx.lifecycle.Observer
import app.ui.action.ActionClickEvent
import app.navigation.ActionHandlers
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PocActionObserver<T>(val fragment: POCFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val actionPair = t as Pair<ActionItemData?, ActionClickEvent?>? ?: return
        val actionItemData = actionPair.first ?: return
        fragment?.let { fragment ->
            if (fragment.isAdded) {
                val activity = fragment.activity
                // Finishing or destroyed activities are skipped, so no action starts from a screen
                // that is being torn down.
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    ActionHandlers.activityNavigator?.handleAction(
                        activity,
                        actionItemData,
                        actionPair.second
                    )
                }
            }
        }
    }
}
