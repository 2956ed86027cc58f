/*
 * Runnable that sets the fragment footer's bottom margin from dimension resources and the pill's
 * measured height. It does nothing once the fragment is detached or its activity is finishing or
 * destroyed.
 */
package app.pro.planpage.callbacks

import com.application.zomato.R
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setMargins

class PillPositionTask(private val planPageFragment: RalteVioFragment) : Runnable {
    override fun run() {
        if (planPageFragment.isAdded && planPageFragment.activity != null && !planPageFragment.activity!!.isFinishing && !planPageFragment.activity!!.isDestroyed) {
            val yOffSetBottom =
                if (planPageFragment.initModel?.shouldHaveBottomSpacing == true) planPageFragment.resources.getDimensionPixelOffset(
                    R.dimen.size_54
                ) else planPageFragment.resources.getDimensionPixelOffset(R.dimen.dimen_0)
            val paddingTop = planPageFragment.resources.getDimensionPixelOffset(R.dimen.size24)
            // Uses size_60 when there is no footer or no pillView1 inside it.
            val pillHeight = if (planPageFragment.footer != null) {
                val pill = planPageFragment.footer?.findViewById<ZIconFontTextView>(R.id.pillView1)
                if (pill != null) pill.height else planPageFragment.resources.getDimensionPixelOffset(R.dimen.size_60)
            } else {
                planPageFragment.resources.getDimensionPixelOffset(R.dimen.size_60)
            }
            // The margin can be negative; e.g. no bottom spacing, 72px padding and a 180px pill
            // give -108px.
            val marginBottomFooter = yOffSetBottom + paddingTop - pillHeight
            planPageFragment.footer?.setMargins(bottom = marginBottomFooter)
        }
    }
}
