package ui.snippet.tips

import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder

class TipScrollRunnable(
        val viewHolder: TipOptionViewHolder,
        val startX: Int,
        val extraOffset: Int): Runnable {
    override fun run() {
        val displayMetrics = viewHolder.context.resources.displayMetrics
        // Compares against the full screen width; e.g. width 1080, startX 1000, extraOffset 100
        // gives 1100, so it scrolls to 1100.
        val width = displayMetrics.widthPixels
        // Keep the selected pill visible: scroll forward if it runs past the screen width,
        // or back to the start when it is the first pill
        if (startX + extraOffset >= width) {
            viewHolder.smoothScrollTo(startX + extraOffset, 0)
        }
        else if (startX == 0) {
            viewHolder.smoothScrollTo(-extraOffset, 0)
        }
    }
}
