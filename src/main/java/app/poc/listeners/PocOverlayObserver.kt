/*
 * Passes observed overlay data to the fragment's overlay, when there is one, and toggles the main
 * page views around it. Any overlayType other than 0 hides the list, app bar, footer container and
 * confetti view. A type of 0 shows all four of them.
 */
package app.poc.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

class PocOverlayObserver<T>(val fragment: POCFragment) : Observer<T> {
    override fun onChanged(t: T) {

        // Unlike the other observers' casts, this cast is to a non-null type, so a null value
        // throws instead of being skipped.
        val overlayDataData = t as NitroOverlayData
        fragment.overlay?.setItem(overlayDataData)
        if (overlayDataData.overlayType != 0) {
            fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                .visibility = View.GONE
            fragment.requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibility =
                View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.footerContainer).visibility =
                View.GONE
            fragment.requireView()
                .findViewById<ZLottieAnimationView>(R.id.full_page_confetti_view).visibility =
                View.GONE
        } else {
            // Type 0 makes all four views visible, whatever visibility the footer and animation
            // observers set last.
            fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                .visibility = View.VISIBLE
            fragment.requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<LinearLayout>(R.id.footerContainer).visibility =
                View.VISIBLE
            fragment.requireView()
                .findViewById<ZLottieAnimationView>(R.id.full_page_confetti_view).visibility =
                View.VISIBLE
        }
    }
}
