/*
 * Renders ZTipsSnippetDataType1 with a TipsSnippetType1VH inflated from tip_snippet_type_1. A full
 * bind passes the whole item to setData. A partial rebind reacts only to ShimmerPayload entries,
 * by toggling the shimmer.
 */
package app.ui.imagetext.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import f.b.a.b.a.a.r.bind.RvRenderer

class TipsSnippetType1Delegate(val listener: TipsSnippetType1VH.TipsSnippetType1Listener? = null): RvRenderer<ZTipsSnippetDataType1, RecyclerView.ViewHolder>(ZTipsSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches holder views itself.
        return TipsSnippetType1VH(LayoutInflater.from(parent.context).inflate(R.layout.tip_snippet_type_1, parent, false),listener)
    }

    override fun bindView(item: ZTipsSnippetDataType1, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        (holder as? TipsSnippetType1VH)?.setData(item)
    }

    override fun rebindView(
        item: ZTipsSnippetDataType1,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Every ShimmerPayload is applied in order, so when there are several, the last one sets
        // the final shimmer state. Payloads of other types are ignored.
        for (payload in payloads) {
            if (payload is ZTipsSnippetDataType1.ShimmerPayload) {
                (holder as? TipsSnippetType1VH)?.toggleShimmer(payload.startShimmer, payload.shimmerOnPills)
            }
        }
    }
}
