/*
 * Renders ZTextViewItemRendererData rows. createViewHolder makes a full-width ZTextView and wraps
 * it in a ZTextViewItemViewHolder that carries the shared interaction, and bindView hands each
 * item to that holder's bind.
 */
package shared.app.ui.lib.universal.rv.renderers

import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import f.b.a.b.a.a.r.bind.RvRenderer
import shared.app.ui.lib.universal.rv.renderers.ztextview.ZTextViewItemViewHolder

/** Text rows ([ZTextViewItemRendererData]); taps go to [interaction]. */
class ZTextViewRenderer(
    private val interaction: ZTextViewItemViewHolder.Interaction? = null
) : RvRenderer<ZTextViewItemRendererData, ZTextViewItemViewHolder>(ZTextViewItemRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZTextViewItemViewHolder {
        val textView = ZTextView(parent.context)
        // MarginLayoutParams, the kind that carries margins, since the holder sets margins from
        // each row's layout config.
        textView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ZTextViewItemViewHolder(textView, interaction)
    }

    override fun bindView(item: ZTextViewItemRendererData, holder: ZTextViewItemViewHolder?) {
        holder?.bind(item)
    }
}
