/*
 * Forwards each emitted action item to q8.b0.a.handleActionItemData along with the host activity,
 * but only while the fragment is added and its activity is neither finishing nor destroyed.
 */
package app.pro.planpage.callbacks

import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.Observer

class RalteVioActionObserver<T>(private val fragment: RalteVioFragment) : Observer<T> {
    @Override
    override fun onChanged(actionData: T) {
        val data = actionData as ActionItemData
        fragment?.takeIf { it.isAdded }?.takeIf { it.activity != null && !it.requireActivity().isFinishing && !it.requireActivity().isDestroyed }
            ?.requireActivity()?.let {
                q8.b0.a.handleActionItemData(it, data, null, 4)
            }
    }
}
