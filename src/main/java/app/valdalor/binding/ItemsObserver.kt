/*
 * Pushes each emitted list of rows into the fragment's adapter, when one exists.
 */
package app.valdalor.binding

import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class ItemsObserver<T>(private val fragment: GenericListingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val items = t as List<UniversalRvData>?
        val list: List<UniversalRvData> = items ?: ArrayList()
        fragment.adapter?.setItems(list)
    }
}
