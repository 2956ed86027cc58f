/*
 * Redraws the fragment's whole list on every emission of the observed flag, whatever the value is,
 * even null or false.
 */
package app.order.view

import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import androidx.lifecycle.Observer

class AdapterObserver<T>(private val fragment: OrderForSomeOneFragment) : Observer<Boolean?> {
    override fun onChanged(isChanged: Boolean?) {
        fragment.adapter?.notifyDataSetChanged()
    }
}
