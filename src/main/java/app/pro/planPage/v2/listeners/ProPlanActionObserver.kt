/*
 * Forwards action data posted to an observed value into handleAction, but only while the fragment
 * is attached to a live activity.
 */
package app.pro.planPage.v2.listeners

import androidx.lifecycle.Observer
import app.extensions.handleAction
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ProPlanActionObserver<T>(private val fragment: RalteVioV2Fragment) : Observer<T?> {
    override fun onChanged(it: T?) {
        // A non-null value of any other type throws on this cast.
        val actionData = it as ActionItemData?
        if (actionData != null && fragment.isAdded && fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
            handleAction(fragment.requireActivity(), actionData)
        }
    }
}
