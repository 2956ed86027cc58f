/*
 * Renders text rows in a RecyclerView. createViewHolder wraps a new full-width ZTextView in a
 * ZTextViewItemViewHolder, with this renderer as its click interaction. bindView hands each item
 * to that holder. The holder's click callbacks come back to onZTextViewItemClicked, which forwards
 * them to the interaction given at construction.
 */
package app.ui.sushi.atomic.utils.rv.renderers

import android.view.View
import android.view.ViewGroup
import app.rv.snippets.RvSnippetInteraction
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import f.b.a.b.a.a.r.bind.RvRenderer
import shared.app.ui.lib.universal.rv.renderers.ztextview.ZTextViewItemViewHolder

/**
 * Text rows (ZTextViewItemRendererData) of a snippet list whose taps go to a page's
 * RvSnippetInteraction.
 */
class CardsDelegate(private val interaction: RvSnippetInteraction?) :
    RvRenderer<ZTextViewItemRendererData, ZTextViewItemViewHolder>(ZTextViewItemRendererData::class.java),
    ZTextViewItemViewHolder.Interaction {

    override fun createViewHolder(parent: ViewGroup): ZTextViewItemViewHolder {
        val textView = ZTextView(parent.context)
        textView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ZTextViewItemViewHolder(textView, this)
    }

    override fun bindView(item: ZTextViewItemRendererData, holder: ZTextViewItemViewHolder?) {
        holder?.bind(item)
    }

    /**
     * With a null interaction the click is dropped.
     */
    override fun onZTextViewItemClicked(view: View, data: ZTextViewItemRendererData?) {
        interaction?.onTextViewItemClicked(view, data)
    }
}
