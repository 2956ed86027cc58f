package app.order.lib.core.crystal.view

import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * Keeps the toolbar below the status bar: its top padding follows the window's top inset, and the
 * page measures its header again.
 */
class CrystalWindowInsetsListener(private val fragment: CrystalFragmentV2) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null && toolbar.paddingTop != insets.systemWindowInsetTop) {
            toolbar.setPadding(toolbar.paddingLeft, insets.systemWindowInsetTop, toolbar.paddingRight, toolbar.paddingBottom)
            if (fragment.isAdded) fragment.updateToolbarHeights()
        }
        return insets
    }
}
