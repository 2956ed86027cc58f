/*
 * Renders Zia chat bubbles and updates them in place. createViewHolder builds a ZiaBaseChatBubble
 * with the callback and wraps it in a BaseViewHolder. rebindView runs the base handling, then acts
 * on each payload. A ZiaChildVisibility shows or hides the options directly, and a
 * BaseBubbleRebindEvent either restyles the bubble or recomputes option visibility from the
 * bubble's own data. Payloads of other types are ignored.
 */
package chat.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.bubble.ZiaBaseChatBubble
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class ZiaBubbleDelegate(
    private val bubbleListener: ZiaBaseChatBubble.ZiaBubbleCallback?
) : BaseItemViewType<ZiaBaseChatBubbleData>(ZiaBaseChatBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZiaBaseChatBubble(parent.context, callback = bubbleListener)
        return BaseViewHolder<ZiaBaseChatBubbleData>(view, view)
    }

    override fun rebindView(
        item: ZiaBaseChatBubbleData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when {
                it is ZiaChildVisibility -> {
                    // The as? cast gives null for a null holder or a different view type, and the
                    // payload then does nothing.
                    val bubble = holder?.itemView as? ZiaBaseChatBubble
                    // Any value other than VISIBLE maps to GONE, so hidden options take no layout
                    // space.
                    bubble?.setOptionsVisibility(if (it == ZiaChildVisibility.VISIBLE) View.VISIBLE else View.GONE)
                }

                it is BaseBubbleRebindEvent -> {
                    // Ordinal 0 restyles the bubble, ordinal 1 re-checks the options visibility
                    when (it.ordinal) {
                        // Matching on ordinal ties these branches to the declaration order of
                        // BaseBubbleRebindEvent's constants. Ordinals other than 0 and 1 do
                        // nothing.
                        0 -> {
                            val bubble = holder?.itemView as? ZiaBaseChatBubble
                            // Styling uses the bubble's stored bubbleData and its
                            // zia_base_chat_snippet container, not the item passed to rebindView.
                            bubble?.setBubbleStyle(bubble.findViewById<MaxWidthLinearLayout>(R.id.zia_base_chat_snippet), bubble.bubbleData)
                        }

                        1 -> {
                            val bubble = holder?.itemView as? ZiaBaseChatBubble
                            // Options show only when visibility is exactly true. Null bubbleData,
                            // null options or a null visibility all hide them.
                            bubble?.setOptionsVisibility(
                                if (bubble.bubbleData?.interactiveChildOptions?.visibility == true) View.VISIBLE else View.GONE
                            )
                        }
                    }
                }
            }
        }
    }
}
