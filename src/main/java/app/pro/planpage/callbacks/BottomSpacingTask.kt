/*
 * Runnable that sizes and shows the fragment's left and right spacers from screen dimensions and
 * the bottom layout's measured height, or hides both under the small design.
 */
package app.pro.planpage.callbacks

import android.view.View
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setMargins

class BottomSpacingTask(private val planPageFragment: RalteVioFragment, private val ratio: Float?): Runnable {
    override fun run() {
        if(planPageFragment.initModel?.useSmallDesign == true) {
            planPageFragment.leftSpacer?.visibility = View.GONE
            planPageFragment.rightSpacer?.visibility = View.GONE
        } else {
            val backgroundHeight = ViewUtils.getScreenHeight()
            val spacerWidth = ViewUtils.getScreenWidth()
            // Without a ratio this is 30% of screen width; otherwise screen height over ratio,
            // e.g. 2000 / 4f gives 500.
            val leftSpacerWidth = (if (ratio == null) spacerWidth*0.30f else backgroundHeight/ratio).toInt()
            planPageFragment.bottomLayout?.let {bottomLayout ->
                val spacerHeight = bottomLayout.height
                val rightSpacerWidth = (spacerWidth*0.20f).toInt()
                ViewUtils.setLayoutHeight(planPageFragment.leftSpacer, rightSpacerWidth)
                // Top margin plus the spacer's height, 20% of screen width, totals
                // leftSpacerWidth; e.g. width 1000 and 500 gives height 200, margin 300.
                planPageFragment.leftSpacer?.setMargins(top = leftSpacerWidth - rightSpacerWidth)
                ViewUtils.setLayoutHeight(planPageFragment.rightSpacer, spacerHeight)
                planPageFragment.leftSpacer?.visibility = View.VISIBLE
                planPageFragment.rightSpacer?.visibility = View.VISIBLE
            }
        }
    }
}
