/*
 * Replaces the activity adapter's items with the observed list, treating null as an empty list. If
 * the adapter is not set yet, this throws rather than dropping the update.
 */
package app.ordering.library.core.postorder

import androidx.lifecycle.Observer
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ItemsObserver<T>
    (private val activity: PostOrderActivity) : Observer<T?> {
    override fun onChanged(t: T?) {
        val rvData: ArrayList<UniversalRvData>? = t as ArrayList<UniversalRvData>?
        val adapter = activity.adapter
        if (adapter == null) {
            throw UninitializedPropertyAccessException("adapter")
        }
        adapter.setItems(rvData ?: arrayListOf())
    }
}
