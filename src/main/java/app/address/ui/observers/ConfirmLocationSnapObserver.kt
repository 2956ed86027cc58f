/*
 * Hands each emitted snapping config to the host's location actions whenever the host reference
 * resolves.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationSnapObserver<T>(
    private val fragment: ConfirmLocationFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast is to a non-null type, so a null emission throws here.
        val config = value as ZomatoLocation.SnappingConfig
        fragment.hostRef?.get()?.locationActions?.setSnappingConfig(config)
    }
}
