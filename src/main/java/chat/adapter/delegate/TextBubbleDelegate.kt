/*
 * Renders text chat bubbles by building a TextBubbleView wired to the given listener. Binding and
 * rebinding are inherited from BaseBubbleDelegate.
 */
package chat.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ui.viewholder.BindingViewHolder
import app.chat.bubble.TextBubbleView
import com.zomato.chatsdk.chatuikit.data.TextBubbleData

class TextBubbleDelegate(
    private val textListener: TextBubbleView.TextBubbleListener?
) : BaseBubbleDelegate<TextBubbleData>(TextBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<com.zomato.chatsdk.chatuikit.data.BaseBubbleData> {
        val view = TextBubbleView(parent.context, listener = textListener)
        // The same TextBubbleView fills both BindingViewHolder arguments.
        return BindingViewHolder(view, view)
    }
}
