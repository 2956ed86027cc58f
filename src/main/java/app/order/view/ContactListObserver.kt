/*
 * Hands each emitted contact list, null included, straight to the fragment's adapter. It does
 * nothing while the adapter is null.
 */
package app.order.view

import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class ContactListObserver<T>(private val fragment: OrderForSomeOneFragment) : Observer<ArrayList<UniversalRvData>?> {
    override fun onChanged(contactList: ArrayList<UniversalRvData>?) {
        fragment.adapter?.setItems(contactList)
    }
}
