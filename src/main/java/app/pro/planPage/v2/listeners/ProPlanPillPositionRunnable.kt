/*
 * Sets the bottom margin of the pill placeholder; skipped if the fragment is detached or its
 * activity is finishing or destroyed.
 */
package app.pro.planPage.v2.listeners

import com.application.zomato.R
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setMargins

class ProPlanPillPositionRunnable(private val fragment: RalteVioV2Fragment) : Runnable {
    override fun run() {
        fragment.takeIf { it.isAdded && fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed }?.let {
            val defaultMargin = it.resources.getDimensionPixelOffset(R.dimen.size24)
            val placeHolderHeight =
                fragment.placeholderView?.findViewById<ZIconFontTextView>(R.id.pillView1)?.height ?: it.resources.getDimensionPixelOffset(R.dimen.size_60)
            // A pill taller than size24 yields a negative bottom margin: with size24 at 72px and a
            // 180px pill, the margin is -108px.
            val margin = defaultMargin - placeHolderHeight
            fragment.placeholderView?.setMargins(null, null, null, margin)
        }
    }
}
