/*
 * Reacts to confirm-location init models. Null values are ignored; otherwise the map and confirm
 * fragments are added first, and only then is the model passed to showConfirmLocation.
 */
package app.locationsearch.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class InitModelObserver(val self: LocationSearchActivity): Observer<ConfirmLocationFragment.InitModel?> {
    override fun onChanged(initModel: ConfirmLocationFragment.InitModel?) {
        self.apply {
            if (initModel != null) {
                addMapAndConfirmFragments()
                showConfirmLocation(initModel)
            }
        }
    }
}
