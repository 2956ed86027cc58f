/*
 * Refreshes a single row of a customisation fragment's adapter when indexed data for that fragment
 * is emitted.
 */
package app.menucart.callbacks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import kotlin.Pair

class CustomisationUpdateObserver<T>(
    val fragment: EDVCustomisationFragment,
    val liveDataHolder: LifecycleOwner?
) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as EDVIndexedData<*>?
        with(EDVCustomisationFragment.Companion) {
            // Emissions for other indexes are skipped. The payload must be a Pair of row position
            // and change payload, so Pair(3, x) refreshes row 3 with x.
            if (data != null && data.index == fragment.index) {
                fragment.adapter?.notifyItemChanged(
                    ((data.data as Pair<*, *>).first as Number).toInt(),
                    (data.data as Pair<*, *>).second
                )
            }
        }
    }

}
