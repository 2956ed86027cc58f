/*
 * Replaces the adapter's items with each emitted list of UniversalRvData.
 */
package app.wallet.dashboard.ui

import androidx.lifecycle.Observer
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ListObserver<T>(private val fragment: EvlaVikDashboardFragment) : Observer<T> {
    override fun onChanged(changedData: T) {
        // A null emission becomes an empty list and clears the adapter; with no adapter the list
        // is dropped.
        val list = changedData as MutableList<UniversalRvData>?

        fragment.adapter?.setItems(
            list ?: listOf()
        )
    }
}
