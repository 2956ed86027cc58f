/*
 * A RecyclerView that shows chat items from a UniversalAdapter. Bubbles are found by messageId or
 * internalMessageId with a linear scan. Update methods change the found bubble object in place and
 * notify that one position with a payload. Swipe-to-reply comes from an ItemTouchHelper installed
 * by attachSwipeHelper, which draws an icon that grows as the item is dragged. scrollToBottom
 * clears the unread count and reports loading as finished through InteractionListener. Lookups and
 * updates only work once setAdapter has received a UniversalAdapter.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.chat.window.listeners.SwipeReplyTouchListener
import app.resources2.ResourceHelper
import app.ui.rv.DiffCallback
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import com.zomato.ui.atomiclib.utils.scrollToPositionSmoothly
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.min

class ChatWindow @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InteractionListener? = null
) : RecyclerView(ctx, attrs, defStyleAttr) {

    /**
     * Callbacks to the host screen. Within this class, canSwipeSender and canSwipeReceiver decide
     * swipe directions, and scrollToBottom calls onUnreadCountChanged and onLoadingChanged.
     */
    interface InteractionListener {
        fun onBubbleReplyRequested(data: BaseBubbleData)
        fun onBubbleRetryRequested(data: BaseBubbleData)
        fun onScrollStarted()
        fun onLoadingChanged(isLoading: Boolean)
        fun onUnreadCountChanged(count: Int)
        fun canSwipeSender(): Boolean
        fun canSwipeReceiver(): Boolean
    }

    companion object {
        private var pageSize = 20

        /** Items kept between the scroll target and the list end (none). */
        const val SCROLL_OFFSET = 0
    }

    private var counter = AtomicInteger(0)
    private val swipeLimit = 5
    /**
     * Set by setAdapter. It stays null when the adapter is not a UniversalAdapter, and then every
     * lookup returns null and every update does nothing.
     */
    var universalAdapter: UniversalAdapter? = null

    /**
     * While true, isAtBottom reports true whatever the real scroll position.
     */
    var stickToBottom = true
    var unreadCount = 0

    /**
     * Only BaseBubbleData items are checked, and the first match wins. The result pairs the
     * adapter position with the bubble. It is null when there is no adapter or no item matches.
     */
    fun findBubbleByMessageId(messageID: String): Pair<Int, BaseBubbleData>? {
        val validItems = universalAdapter?.items ?: return null
        for ((index, item) in validItems.withIndex()) {
            if (item is BaseBubbleData && item.messageId == messageID) {
                return index to item
            }
        }
        return null
    }
    

    fun findBubbleByInternalMessageId(messageID: String): Pair<Int, BaseBubbleData>? {
        // Returns early for an empty id, so bubbles whose internal id is empty are never matched.
        if(messageID == ""){
            return null
        }
        val validItems = universalAdapter?.items ?: return null
        for ((index, item) in validItems.withIndex()) {
            if (item is BaseBubbleData && item.internalMessageId == messageID) {
                return index to item
            }
        }
        return null
    }

    fun isAtBottom(): Boolean {
        // canScrollVertically(1) is false when the list is at its end or its content fits without
        // scrolling, so both cases count as bottom.
        return !canScrollVertically(1) || stickToBottom
    }

    /**
     * Each call builds and attaches a new ItemTouchHelper. Items can only be swiped: onMove
     * refuses moves and the drag flags are 0.
     */
    fun attachSwipeHelper() {
        ItemTouchHelper(object : ItemTouchHelper.Callback() {

            val progressAnimationDurationMs = 180f

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // A one-shot flag. When set, the next direction query returns 0, meaning no direction
            // is allowed, and the flag clears itself.
            var skipSwipe = false

            override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
                if (skipSwipe) {
                    skipSwipe = false
                    return 0
                }
                return super.convertToAbsoluteDirection(flags, layoutDirection)
            }

            // Icon animation progress, kept between 0 and 1. lastFrameTime stores the previous
            // draw time so the next frame can measure elapsed time.
            private var progress = 0f
            private var lastFrameTime = 0L
            private var swipeIcon: Drawable? = null

            private var iconSizeDp = 12

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // While swiping, a new SwipeReplyTouchListener is set on the list on every drawn
                // frame.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    recyclerView.setOnTouchListener(
                        SwipeReplyTouchListener(
                            this,
                            viewHolder
                        )
                    )
                }

                val swipeThreshold = 60f

                // The default drawing, which moves the item, runs only below 60dp of offset. Past
                // that point the item stops following the finger while the icon is still drawn.
                // The icon is chosen only for bubbles: the right icon for offset 0 or more, the
                // left icon otherwise.
                if (abs(viewHolder.itemView.translationX) < dpToPxSystem(swipeThreshold)) {
                    if (universalAdapter?.getItem(viewHolder.adapterPosition) is BaseBubbleData) {
                        swipeIcon = if (viewHolder.itemView.translationX >= 0) {
                            ContextCompat.getDrawable(
                                ResourceHelper.context,
                                R.drawable.chat_ui_right_swipe_icon
                            )
                        } else {
                            ContextCompat.getDrawable(
                                ResourceHelper.context,
                                R.drawable.chat_ui_left_swipe_icon
                            )
                        }
                    }
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
                // swipeIcon is never cleared, so the icon chosen last keeps being drawn on later
                // frames.
                swipeIcon?.let { icon ->
                    val movingRight = viewHolder.itemView.translationX > 0
                    val translationX = viewHolder.itemView.translationX
                    val now = System.currentTimeMillis()
                    val elapsed = now - lastFrameTime
                    lastFrameTime = now
                    // The step is capped at 17 ms. A long gap, such as the first frame with
                    // lastFrameTime 0, therefore advances progress by at most 17/180, about 0.094.
                    val delta = min(17f, elapsed.toFloat())

                    // Icon progress grows past 40% of the threshold and shrinks back below it
                    if (abs(translationX) >= dpToPxSystem(swipeThreshold * 0.4f)) {
                        if (progress < 1f) {
                            progress += delta / progressAnimationDurationMs
                            // Clamps at 1. invalidate asks for another frame only while the
                            // animation is still running.
                            if (progress > 1f) progress = 1f
                            else viewHolder.itemView.invalidate()
                        }
                    } else {
                        // movingRight comes from the same translationX, so this test fails only
                        // when translationX is exactly 0. That resets progress at once; any other
                        // small offset shrinks it gradually.
                        if (!((movingRight && translationX <= 0) || (!movingRight && translationX >= 0))) {
                            if (progress > 0f) {
                                progress -= delta / progressAnimationDurationMs
                                // Values below 0.1 snap to 0 so the icon disappears instead of
                                // fading forever.
                                if (progress < 0.1f) progress = 0f
                                else viewHolder.itemView.invalidate()
                            }
                        } else {
                            progress = 0f
                        }
                    }

                    val alphaFraction: Float
                    val scale: Float

                    if (abs(translationX) >= dpToPxSystem(swipeThreshold * 0.4f)) {
                        // Past 40% of the threshold, scale rises to 1.2 at progress 0.8 and then
                        // falls back to 1.0 at progress 1. For example, 0.4 gives 0.6 and 0.9
                        // gives 1.1. Alpha reaches 255 at 0.8 and is capped there.
                        val bounceProgress = 0.8f
                        scale = if (progress <= bounceProgress) {
                            (progress / bounceProgress) * 1.2f
                        } else {
                            1.2f - ((progress - bounceProgress) / 0.2f) * 0.2f
                        }
                        alphaFraction = min(255f, (progress / bounceProgress) * 255)
                    } else {
                        // Below 40% of the threshold, scale equals progress and alpha is progress
                        // times 255.
                        scale = progress
                        alphaFraction = min(255f, scale * 255)
                    }

                    icon.alpha = alphaFraction.toInt()

                    // X is measured from the canvas's left edge: half the offset, capped at half
                    // the 60dp threshold. For example, a 40dp offset gives 20dp and a 90dp offset
                    // gives 30dp.
                    val centerX = if (abs(translationX) > dpToPxSystem(swipeThreshold)) {
                        dpToPxSystem(swipeThreshold) / 2
                    } else {
                        (abs(translationX) / 2).toInt()
                    }
                    // Centered vertically on the swiped item.
                    val centerY = viewHolder.itemView.top + viewHolder.itemView.measuredHeight / 2

                    // The half-size is 12dp times scale, so the icon is 24dp wide at scale 1 and
                    // about 28.8dp at 1.2.
                    icon.setBounds(
                        (centerX - dpToPxInt(iconSizeDp) * scale).toInt(),
                        (centerY - dpToPxInt(iconSizeDp) * scale).toInt(),
                        (centerX + dpToPxInt(iconSizeDp) * scale).toInt(),
                        (centerY + dpToPxInt(iconSizeDp) * scale).toInt()
                    )

                    icon.draw(c)
                    icon.alpha = 255
                }
            }

            // A completed swipe does nothing here, and the item is not removed from the list.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Left swipes need a bubble owned by SENDER and canSwipeSender. Right swipes need
                // any bubble and canSwipeReceiver. A bubble that is FAILED or SENDING gets neither
                // direction. A non-bubble item or a null adapter gives 0, so the item cannot be
                // swiped.
                val adapterItem = universalAdapter?.getItem(viewHolder.adapterPosition)
                val canLeft = adapterItem is BaseBubbleData &&
                        interaction?.canSwipeSender() == true &&
                        adapterItem.owner.ownerType == OwnerType.SENDER &&
                        adapterItem.deliveryStatus != DeliveryStatus.FAILED &&
                        adapterItem.deliveryStatus != DeliveryStatus.SENDING

                val canRight = adapterItem is BaseBubbleData &&
                        interaction?.canSwipeReceiver() == true &&
                        adapterItem.deliveryStatus != DeliveryStatus.FAILED &&
                        adapterItem.deliveryStatus != DeliveryStatus.SENDING

                var flags = 0

                if (canLeft) {
                    flags = flags or ItemTouchHelper.LEFT
                }
                if (canRight) {
                    flags = flags or ItemTouchHelper.RIGHT
                }

                return makeMovementFlags(0, flags)
            }

        }).attachToRecyclerView(this)
    }

    /**
     * Returns early when there is no adapter or the list is empty. Any other ScrollType does not
     * scroll, but the unread reset and the loading callback still run.
     */
    fun scrollToBottom(scrollType: ScrollType) {
        val adapter = this.universalAdapter ?: return
        val lastPosition = (adapter.itemCount) - 1
        if (lastPosition < 0) return
        when (scrollType) {
            ScrollType.IMMEDIATE -> scrollToPosition(lastPosition)
            ScrollType.SMOOTH -> this.smoothScrollToPosition(lastPosition)
            ScrollType.SMOOTH_LAYOUT_MANAGER -> this.scrollToPositionSmoothly(lastPosition)
            else -> Unit
        }

        // The listener is told only when the count actually changes from a positive value.
        if (this.unreadCount > 0) {
            this.unreadCount = 0
            interaction?.onUnreadCountChanged(0)
        }
        interaction?.onLoadingChanged(false)
    }


    /**
     * Diff rules installed on the adapter by setAdapter.
     */
    inner class ItemDiffCallback : DiffCallback<UniversalRvData>() {

        override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            if (oldItem is BaseBubbleData && newItem is BaseBubbleData) {
                // Two bubbles are the same item when their internal ids match, or, when either
                // lacks one, when their message ids match. Any other pair is the same item only if equal.
                return if (!oldItem.internalMessageId.isNullOrEmpty() && !newItem.internalMessageId.isNullOrEmpty()) {
                    oldItem.internalMessageId == newItem.internalMessageId
                } else {
                    oldItem.messageId == newItem.messageId
                }
            }

            // A pair that is not two bubbles is the same item only if the objects are equal.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UniversalRvData,
            newItem: UniversalRvData
        ): Boolean {
            // Contents match only for two ChatCollectionData items with the same messageId. Every
            // other pair reports changed contents.
            if (oldItem is ChatCollectionData && newItem is ChatCollectionData) {
                return oldItem.messageId == newItem.messageId
            }

            return false
        }
    }

    /**
     * Changes the found bubble object in place and passes the new status as the change payload.
     * Nothing happens when no bubble has this messageId, and only the first match is updated.
     */
    fun updateDeliveryStatus(messageID: String, deliveryStatus: DeliveryStatus) {
        val result = findBubbleByMessageId(messageID)
        if (result != null) {
            val (index, bubble) = result
            bubble.deliveryStatus = deliveryStatus
            universalAdapter?.notifyItemChanged(index, deliveryStatus)
        }
    }

    /**
     * An empty internal id updates nothing, because the lookup returns null for it.
     */
    fun updateDeliveryStatusByInternalId(internalMessageId: String, deliveryStatus: DeliveryStatus) {
        val result = findBubbleByInternalMessageId(internalMessageId)
        if (result != null) {
            val (index, bubble) = result
            bubble.deliveryStatus = deliveryStatus
            universalAdapter?.notifyItemChanged(index, deliveryStatus)
        }
    }

    fun getLastZiaMessageQuestionId(): String? {
        // Scans from the newest position backward and returns the internal id of the last
        // ZiaBaseChatBubbleData. The result is null when there is none or no adapter.
        for (i in (universalAdapter?.itemCount?:0) - 1 downTo 0) {
            val item = universalAdapter?.getItem(i)
            if (item is ZiaBaseChatBubbleData) {
                return item.internalMessageId
            }
        }
        return null
    }

    fun updateMessageBody2(messageID: String, data: ChatWindowData?) {
        // data must also be a ChatCollectionData, because it is cast to one below. Data that is
        // not a bubble is ignored.
        if (data !is BaseBubbleData) return
        val result = findBubbleByMessageId(messageID)
        if (result != null) {
            val (index, bubble) = result
            bubble.updateMessageBody(data as ChatCollectionData)
            // The bubble's body is replaced in place, and the rebind payload marks only the
            // message body as changed.
            universalAdapter?.notifyItemChanged(index, BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY)
        }
    }

    /** The window's list is a UniversalAdapter; callers update it through adapter?.updateItems/clearItems. */
    override fun getAdapter(): UniversalAdapter? = super.getAdapter() as? UniversalAdapter

    /** A UniversalAdapter set here becomes universalAdapter and diffs its updates with ItemDiffCallback. */
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        universalAdapter = adapter as? UniversalAdapter
        // An ItemDiffCallback tied to this window is created on every call. Nothing is installed
        // when the adapter is not a UniversalAdapter.
        universalAdapter?.diffCallback = ItemDiffCallback()
    }

}
