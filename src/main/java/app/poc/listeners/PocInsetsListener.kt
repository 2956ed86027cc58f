/*
 * Applies the top system window inset as both the overlay's top margin and the toolbar's top
 * padding, so both start below the status bar area. All other edges are set to zero. The insets
 * are returned as received, with nothing consumed.
 */
package app.poc.listeners

import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged

class PocInsetsListener(val fragment: POCFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay).setMarginsIfChanged(
            0,
            insets.systemWindowInsetTop,
            0,
            0
        )
        fragment.requireView().findViewById<Toolbar>(R.id.toolbar).setPadding(
            0, insets.systemWindowInsetTop, 0, 0
        )
        return insets
    }
}
