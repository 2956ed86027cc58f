/*
 * Forwards each non-null ActionItemData emission to a.handleActionItemData, but only while the
 * fragment is attached and its activity is neither finishing nor destroyed.
 */
package app.lornevio.status

import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

import q8.b0.a
import androidx.lifecycle.Observer

class ActionDataObserver<T>(private val fragment: ZPayDiningStatusFragment) : Observer<T> {
    override fun onChanged(o: T) {
        val data = o as ActionItemData?
        if (data != null && fragment.isAdded) {
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                a.handleActionItemData(it, data, null, 0)
            }
        }
    }
}
