/*
 * Runnable posted by BaseBubbleView after a reply preview is bound. It widens that preview to the
 * snippet's width without the owner's side paddings.
 */
package app.chat.bubble

import android.view.View
import com.zomato.ui.atomiclib.R

// Widens the view to the snippet width minus the owner's paddings when it is narrower.
class BubbleWidthUpdater(
    val bubbleView: BaseBubbleView,
    val view: View,
) : Runnable {
    override fun run() {
        val snippetWidth = bubbleView.snippetLayout?.width ?: 0
        val widthDiff =
            snippetWidth -
                view.resources.getDimensionPixelOffset(
                    bubbleView.bubbleData?.owner?.ownerType?.paddingConfig?.paddingStart
                        ?: R.dimen.dimen_0,
                ) -
                view.resources.getDimensionPixelOffset(
                    bubbleView.bubbleData?.owner?.ownerType?.paddingConfig?.paddingEnd
                        ?: R.dimen.dimen_0,
                )
        // For example, a 600 px snippet with 24 px paddings gives 552, so a 400 px holder grows to
        // 552 while a wider one is left alone.
        if (view.width < widthDiff) {
            view.layoutParams.width = widthDiff
            view.requestLayout()
        }
    }
}
