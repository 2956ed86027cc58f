/*
 * Reacts to the app bar collapsing. It fades the billboard overlay in step with the collapse and,
 * while the billboard container is visible, blends the toolbar snippet colours from one colour to
 * the other. It also switches the status bar style once the bar is past halfway.
 */
package app.instructions.listeners

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlin.math.abs

class AppBarOffsetListener (val fragment: InstructionsFragment) : AppBarLayout.OnOffsetChangedListener{
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val totalScrollRange = appBarLayout!!.totalScrollRange
        // Collapse fraction from 0 to 1, for example an offset of -150 with a range of 300 gives
        // 0.5. A zero scroll range is treated as fully collapsed.
        val factor = if (totalScrollRange == 0) 1.0f else abs(verticalOffset.toFloat()) / totalScrollRange

        fragment.requireView().findViewById<View>(R.id.billboard_overlay_view).alpha = factor
        if (fragment.isBillBoardContainerVisible()) {
            val evaluate = fragment.rgbEvaluator.evaluate(factor, fragment.fromColor, fragment.toColor)
            fragment.setToolbarSnippetColors(evaluate as Int)
        }
        // The status bar goes light only when the fraction exceeds 0.5, so at exactly 0.5 it stays
        // dark.
        fragment.updateStatusBar(if (factor > 0.5f) CurrentStatusBar.LIGHT else CurrentStatusBar.DARK)
    }
}
