/*
 * Switches the fragment between its picture-in-picture layout and its normal one, depending on
 * visible. Entering PIP hides the toolbar and content, shows the PIP logo and bottom bar, expands
 * the view model and reports VISIBLE. Leaving PIP reverses this, refreshes the header, and reports
 * CANCELLED when a refresh is pending, otherwise CLOSED. Toolbar heights are recomputed last in
 * both cases.
 */
package app.crystal.ui

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.imageViews.ZImageView
import app.ui.atomic.common.binding.view.ViewBindingAdapters

class PipStateRunnable constructor(
    val fragment: CrystalFragmentV2,
    val visible: Boolean
) : Runnable {

    override fun run() {
        // requireView throws if the fragment has no view, so this must run while that view exists.
        val view = fragment.requireView()
        if (visible) {
            // INVISIBLE rather than GONE keeps these views' space in the layout while PIP is
            // shown.
            view.findViewById<Toolbar>(R.id.toolbar)?.visibility = View.INVISIBLE
            view.findViewById<LinearLayout>(R.id.fragment_container_view).visibility = View.INVISIBLE
        } else {
            view.findViewById<Toolbar>(R.id.toolbar)?.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.fragment_container_view).visibility = View.VISIBLE
        }

        view.findViewById<ZImageView>(R.id.pip_top_z_logo)?.let { ViewBindingAdapters.setVisible(it, visible) }
        view.findViewById<LinearLayout>(R.id.pip_bottom_view)?.let { ViewBindingAdapters.setVisible(it, visible) }

        fragment.viewModel?.setExpanded(visible)
        if (visible) {
            view.findViewById<LinearLayout>(R.id.order_switcher_view)?.let { ViewBindingAdapters.setVisible(it, false) }
            view.findViewById<View>(R.id.fragment_alpha_overlay)?.let { ViewBindingAdapters.setVisible(it, false) }
            fragment.viewModel?.setPipVisible(true)
            fragment.onPipStateChanged(CrystalActivityV2.PIPState.VISIBLE)
        } else {
            fragment.updateHeader(true)
            fragment.onPipStateChanged(if (fragment.pendingRefresh)
                CrystalActivityV2.PIPState.CANCELLED else CrystalActivityV2.PIPState.CLOSED)
        }
        fragment.updateToolbarHeights()
    }
}
