/*
 * Observer that casts each emitted value to ActionItemData and, when the fragment has a context,
 * passes it to q8.b0.a.handleActionItemData; otherwise nothing happens.
 */
package app.wallet.dashboard.ui

import androidx.lifecycle.Observer
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionObserver<T>(private val fragment: EvlaVikDashboardFragment) : Observer<T> {
    override fun onChanged(changedData: T) {
        // A null value throws at data!!, but only while a context exists.
        val data = changedData as ActionItemData?
        fragment.context?.let { q8.b0.a.handleActionItemData(it, data!!, null, 4) }
    }
}
