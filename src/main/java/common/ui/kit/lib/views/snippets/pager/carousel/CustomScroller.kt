package common.ui.kit.lib.views.snippets.pager.carousel

import android.content.Context
import android.widget.Scroller

/**
 * Scroller that runs every scroll for a fixed [duration] (ms), whatever duration the pager asks
 * for; EnhancedViewPager puts it in place of ViewPager's own scroller.
 */
class CustomScroller(context: Context, private val duration: Int) : Scroller(context) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }
}
