package app.order.view

import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import q8.r.t

class AdapterObserver<T>(private val fragment: OrderForSomeOneFragment) : t<Boolean?> {
    override fun Jm(isChanged: Boolean?) {
        // The value is ignored: any emission, even false or null, redraws every item.
        fragment.adapter?.notifyDataSetChanged()
    }
}
