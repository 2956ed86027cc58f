/*
 * Pushes the system window's top inset into the fragment's layout whenever insets are applied, so
 * that the container, overlay, order switcher, toolbar and shimmer all sit below the status bar.
 * Each view is looked up through the fragment's root view rather than the view passed in, and the
 * same insets object is returned unchanged.
 */
package app.crystal.ui

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.lib.molecules.ShimmerView

class InsetsListener constructor(
    val fragment: CrystalFragmentV2
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View?, insets: WindowInsets?): WindowInsets? {
        val view: View = fragment.requireView()
        val layout = view.findViewById<FrameLayout?>(R.id.base_fragment_container)
        // insets must not be null; the !! throws on a null value.
        layout.setMarginsIfChanged(0, insets!!.systemWindowInsetTop, 0, 0)
        val alertOverlay = view.findViewById<NitroOverlay<*>?>(R.id.parent_overlay)
        alertOverlay.setMarginsIfChanged(0, insets.systemWindowInsetTop, 0, 0)

        val layout2 = view.findViewById<LinearLayout?>(R.id.order_switcher_view)
        val sushiSpacingBase = R.dimen.sushi_spacing_base
        val dimen = ResourceUtils.getDimensionPixelOffset2(sushiSpacingBase)
        // The switcher keeps the base spacing on all sides and adds the inset on top: with a 16px
        // spacing and a 24px inset, its margins become 16, 40, 16, 16.
        layout2.setMarginsIfChanged(
            dimen, insets.systemWindowInsetTop + ResourceUtils.getDimensionPixelOffset2(
                sushiSpacingBase
            ),
            ResourceUtils.getDimensionPixelOffset2(sushiSpacingBase),
            ResourceUtils.getDimensionPixelOffset2(sushiSpacingBase)
        )
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar takes the inset as top padding rather than margin, so its background still
        // extends behind the status bar.
        toolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)


        // Add Margins on Shimmer View
        val toolbarShimmer = view.findViewById<ShimmerView?>(R.id.toolbar_shimmer_view)
        toolbarShimmer.setMarginsIfChanged(
            0,
            insets.systemWindowInsetTop,
            0,
            0
        )

        return insets
    }
}
