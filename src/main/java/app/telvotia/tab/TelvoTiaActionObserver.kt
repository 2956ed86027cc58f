/*
 * Runs click actions emitted for the fragment. Each value must be a Pair of ActionItemData and
 * ActionClickEvent, and a non-null value of another type throws ClassCastException. The action
 * goes to ActionHandlers.handler together with the fragment's activity. Nothing happens when the
 * value or the action is null, when the fragment is not added, when the activity is finishing or
 * destroyed, or when no handler is set.
 */
package app.telvotia.tab

import app.navigation.ActionHandlers
import app.ui.action.ActionClickEvent
import com.application.zomato.user.telvoTia.view.TelvoTiaFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.Observer

class TelvoTiaActionObserver(private val fragment: TelvoTiaFragment) : Observer<Any?> {

    override fun onChanged(item: Any?) {
        (item as Pair<*, *>?)?.apply {
            (first as ActionItemData?)?.let { actionItemData ->
                fragment.let {
                    (if (it.isAdded) it else null)?.apply {
                        activity?.takeIf { activity ->
                            !activity.isFinishing && !activity.isDestroyed
                        }?.let {
                            ActionHandlers.handler?.apply {
                                this.handleAction(
                                    it,
                                    actionItemData,
                                    (second as ActionClickEvent?)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
