/*
 * Passes each emitted payload list to DineUtils.applyUpdates so its updates are applied to the
 * sheet's adapter.
 */
package app.preferences.ui

import app.ordering.library.common.rv.payloads.PayloadListData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import androidx.lifecycle.Observer

class PayloadObserver<T> constructor(private val fragment: UserPreferenceBottomSheetFragment) : Observer<T> {

    override fun onChanged(t: T) {
        if (t != null) {
            val payloadList = t as List<*>
            payloadList.let {
                fragment.adapter?.let { adapter ->
                    DineUtils.applyUpdates(it.filterIsInstance<PayloadListData>(), adapter)
                }
            }
        }
    }
}
