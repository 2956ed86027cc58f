/*
 * Forwards the bubble's current data to its retry callback, and does nothing while no data is
 * bound.
 */
package app.chat.bubble

import android.view.View

class InteractionClickListener(
    val bubbleView: BaseBubbleView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        bubbleView.bubbleData?.let {
            bubbleView.interaction?.onRetryClicked(it)
        }
    }
}
