package app.chat.window.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import kotlin.math.abs

/**
 * Watches the touch of a bubble being swiped: when the finger lifts after the bubble moved past
 * the swipe threshold (60dp), the window's listener is asked to reply to that bubble (a right
 * swipe) or to open its details (a left swipe, which the window allows on one's own messages
 * only). The touch is never consumed, so the swipe itself still runs.
 */
class SwipeReplyTouchListener(
    private val callback: ItemTouchHelper.Callback,
    private val viewHolder: RecyclerView.ViewHolder
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val action = event?.action ?: return false
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            val window = (v as? ChatWindow) ?: (viewHolder.itemView.parent as? ChatWindow) ?: return false
            if (abs(viewHolder.itemView.translationX) >= dpToPxSystem(SWIPE_THRESHOLD_DP)) {
                val item = window.universalAdapter?.getItem(viewHolder.adapterPosition) as? BaseBubbleData
                item?.let {
                    if (viewHolder.itemView.translationX < 0) window.interaction?.onBubbleRetryRequested(it)
                    else window.interaction?.onBubbleReplyRequested(it)
                }
            }
        }
        return false
    }

    private companion object {
        const val SWIPE_THRESHOLD_DP = 60f
    }
}
