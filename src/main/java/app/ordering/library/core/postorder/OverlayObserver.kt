/*
 * Forwards the observed value to the overlay view. If the view is missing or not a NitroOverlay,
 * the value is dropped; a non-null value of another type throws.
 */
package app.ordering.library.core.postorder

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(private val activity: PostOrderActivity) : Observer<T?> {
    /**
     * Called when the data is changed.
     * @param t The new data
     */
    override fun onChanged(t: T?) {
        (activity.findCachedViewById(R.id.overlayView) as? NitroOverlay<NitroOverlayData>)?.setItem(t as NitroOverlayData?)
    }
}
