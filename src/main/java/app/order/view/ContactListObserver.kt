package app.order.view

import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import q8.r.t

class ContactListObserver<T>(private val fragment: OrderForSomeOneFragment) : t<ArrayList<ContactSectionItem>> {
    override fun Jm(contactList: ArrayList<ContactSectionItem>) {
        // If adapter is still null, this list is dropped, not kept for later.
        fragment.adapter?.setItems(contactList)
    }
}
