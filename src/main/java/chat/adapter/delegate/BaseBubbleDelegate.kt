/*
 * Shared renderer for chat bubble rows whose data extends BaseBubbleData. A full bind hands the
 * item to the holder's delegate through setData. A partial rebind walks the payload list and
 * updates only the affected part of the bubble view. Subclasses call super first and then handle
 * their own payload types, which this class ignores.
 */
package chat.adapter.delegate

import f.b.a.b.a.a.r.bind.RvRenderer
import chat.ui.viewholder.BindingViewHolder
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

abstract class BaseBubbleDelegate<DATA : BaseBubbleData>(
    dataClazz: Class<out DATA>
) : RvRenderer<DATA, BindingViewHolder<BaseBubbleData>>(dataClazz) {

    override fun bindView(item: DATA, holder: BindingViewHolder<BaseBubbleData>?) {
        super.bindView(item, holder)
        holder?.delegate?.setData(item)
    }

    override fun rebindView(
        item: DATA,
        holder: BindingViewHolder<BaseBubbleData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order, and a null holder makes each step a no-op.
        payloads.forEach { payload ->
            when (payload) {
                is DeliveryStatus -> {
                    holder?.view?.setDeliveryStatus(payload)
                }
                is BaseBubbleRebindEvent -> {
                    holder?.view?.let { view ->
                        when (payload) {
                            // Redraws the bubble background; with no bubble data, the bubble is
                            // treated as the last message in its collection.
                            BaseBubbleRebindEvent.UPDATE_TAIL_AND_MARGIN -> {
                                view.run {
                                    setBubbleBackground(
                                        findViewById<MaxWidthLinearLayout>(R.id.base_chat_snippet),
                                        bubbleData, bubbleData?.isLastMessageInCollection ?: true
                                    )
                                }
                            }
                            // Only the read-status timestamp text is refreshed here, from the
                            // bubble's time data; other body content is not rebound.
                            BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY -> {
                                view.run {
                                    setTimeStampText(
                                        findViewById<ZTextView>(R.id.read_status_timestamp),
                                        bubbleData?.bubbleTimeData
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
