/*
 * Forwards a click to the bubble's callback as a confirmed selection with no option data.
 */
package app.chat.bubble

import android.view.View

class BubbleClickListener(val bubble: ZiaBaseChatBubble) : View.OnClickListener {
    override fun onClick(view: View?) {
        bubble.callback?.onOptionSelected(null, bubble.bubbleData, true)
    }
}
