/*
 * Passes NitroOverlayData to the fragment's overlay. It then hides the tabs container and toolbar
 * when overlayType is nonzero and shows them again when it is zero.
 */
package app.telvotia.tab

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.user.telvoTia.view.TelvoTiaFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class TelvoTiaOverlayObserver(private val fragment: TelvoTiaFragment) : Observer<Any?> {
    override fun onChanged(item: Any?) {
        val data = item as NitroOverlayData?
        fragment.overlay?.setItem(data)
        fragment.run {
            // This needs a non-null item: setItem has already run by this point, and !! throws on
            // null. Setting the overlay is skipped when the fragment's overlay is null.
            if (data!!.overlayType != 0) {
                requireView().findViewById<LinearLayout>(R.id.tabsContainer).visibility = View.GONE
                requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.tabsContainer).visibility = View.VISIBLE
                requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            }
        }
    }
}
