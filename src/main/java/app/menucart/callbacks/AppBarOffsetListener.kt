/*
 * Maps the app bar's collapse progress onto the fragment's toolbar. It tints the back arrow
 * between the fragment's start and end colors, and shows the toolbar title in place of the title
 * and description only when the bar is fully collapsed. It also switches the status bar style once
 * the bar is more than half collapsed. Every offset callback recomputes all of this, so no state
 * is kept between calls.
 */
package app.menucart.callbacks

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.BaseEDVFragment
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class AppBarOffsetListener(val fragment: BaseEDVFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Progress runs from 0 (expanded) to 1 (fully collapsed), and a zero scroll range counts
        // as collapsed so it is never divided by. For example, an offset of -150 with a range of
        // 300 gives 0.5.
        val displacementCoefficient = if (appBarLayout.totalScrollRange == 0) 1f
                else Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange.toFloat()
        val backButton = fragment.view?.findViewById<ZIconFontTextView?>(R.id.toolbar_arrow_back)
        backButton?.setTextColor(
                fragment.argbEvaluator.evaluate(displacementCoefficient, fragment.startColor, fragment.endColor)
                        as Int)
        fragment.view?.findViewById<ZTextView?>(R.id.toolbar_title)?.visibility =
                if (displacementCoefficient == 1f) View.VISIBLE else View.GONE
        fragment.view?.findViewById<ZTextView?>(R.id.title)?.visibility =
                if (displacementCoefficient == 1f) View.GONE else View.VISIBLE
        fragment.view?.findViewById<ZTextView?>(R.id.description)?.visibility =
                if (displacementCoefficient == 1f) View.GONE else View.VISIBLE
        // The test is strictly greater, so a bar exactly half collapsed still gets DARK.
        fragment.setStatusBarColorType(when {
            displacementCoefficient > 0.5f -> {
                StatusBarConfig.StatusBarColorType.LIGHT
            }
            else -> {
                StatusBarConfig.StatusBarColorType.DARK
            }
        })
    }
}
