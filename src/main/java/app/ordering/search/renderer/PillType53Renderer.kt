package app.ordering.search.renderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.listeners.snippets.pills.payloads.PillClickPayload
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.searchv14.viewholders.PillView
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders a filter pill rail of the results list in a [HorizontalPillView]. Pill taps go to
 * [pillListener]; the rail's impression is reported to [interaction] once per rail item.
 */
class PillType53Renderer(
    private val pillListener: PillView.PillListener?,
    private val interaction: BaseSnippetInteractionProvider?
) : RvRenderer<HorizontalPillRvData, PillType53Renderer.RailViewHolder>(HorizontalPillRvData::class.java) {

    class RailViewHolder(val pillView: HorizontalPillView) : RecyclerView.ViewHolder(pillView)

    override fun createViewHolder(parent: ViewGroup): RailViewHolder {
        val view = HorizontalPillView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setListener(pillListener)
        return RailViewHolder(view)
    }

    override fun bindView(item: HorizontalPillRvData, holder: RailViewHolder?) {
        super.bindView(item, holder)
        val view = holder?.pillView ?: return
        view.setData(item)
        if (!item.isTracked) {
            item.isTracked = true
            interaction?.onHorizontalRailImpression(item, view)
        }
    }

    /** A pill payload rebinds only that pill of the rail; anything else rebinds the whole rail. */
    override fun rebindView(item: HorizontalPillRvData, holder: RailViewHolder?, payloads: MutableList<Any>) {
        val pillPayloads = payloads.filterIsInstance<PillClickPayload>()
        if (pillPayloads.isEmpty()) {
            super.rebindView(item, holder, payloads)
            return
        }
        pillPayloads.forEach { holder?.pillView?.adapter?.updateItem(it.position, it.pillData) }
    }
}
