package app.ordering.library.core.menucart.callbacks

import androidx.lifecycle.Observer
import app.payments.upi.common.Event
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment

/**
 * A dish of the add-on sheet that has its own page: the sheet's host is handed it to open, once per
 * value, as an added dish that still needs its choices.
 */
class SuperAddOnDataObserver(private val fragment: DessertSuperAddOnFragment) : Observer<Event<CustomizationHelperData>?> {
    override fun onChanged(value: Event<CustomizationHelperData>?) {
        value?.getContentIfNotHandled()?.let { fragment.listener?.onCustomizationAdded(it) }
    }
}
