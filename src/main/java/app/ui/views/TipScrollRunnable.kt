/*
 * Smooth-scrolls a tip option view to scrollX plus extraOffset when that reaches the screen width,
 * to minus extraOffset when scrollX is 0, and otherwise not at all.
 */
package app.ui.views

import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder as CartRiderTipOptionView

class TipScrollRunnable(private val view: CartRiderTipOptionView,
                        private val scrollX: Int, private val extraOffset: Int) : Runnable {
    override fun run() {
        val displayWidth = view.context.resources.displayMetrics.widthPixels
        if (scrollX + extraOffset >= displayWidth)
            view.smoothScrollTo(scrollX + extraOffset, 0)
        else if (scrollX == 0)
            view.smoothScrollTo(-extraOffset, 0)
    }
}
