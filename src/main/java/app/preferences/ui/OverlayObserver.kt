/*
 * Applies each non-null overlay data value to the sheet's NitroOverlay view.
 */
package app.preferences.ui

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver<T> constructor(private val fragment: UserPreferenceBottomSheetFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        if (t != null) {
            val data = t as NitroOverlayData
            data.let {
                // The ?. calls and as? cast make this a no-op when the fragment has no view or the
                // found view is not a NitroOverlay.
                val overlay = fragment.view?.findViewById<View>(R.id.parent_overlay) as? NitroOverlay<NitroOverlayData>
                overlay?.setItem(data)
            }
        }
    }
}
