package f.b.a.b.a.a.r.bind

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Renders a [HorizontalRvData] row as a horizontal list: each holder owns a RecyclerView with its
 * own UniversalAdapter over [renderers], and binding puts the row's horizontalListItems into it.
 * [interaction] is the callbacks object the nested snippets were built with, kept for callers.
 */
class ListItemGroup(
    private val renderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    val interaction: Any? = null
) : RvRenderer<HorizontalRvData, ListItemGroup.ViewHolder>(HorizontalRvData::class.java) {

    class ViewHolder(val recyclerView: RecyclerView, val adapter: UniversalAdapter) :
        RecyclerView.ViewHolder(recyclerView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        recyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = UniversalAdapter(renderers)
        recyclerView.adapter = adapter
        return ViewHolder(recyclerView, adapter)
    }

    override fun bindView(item: HorizontalRvData, holder: ViewHolder?) {
        holder?.adapter?.setItems(item.horizontalListItems)
    }

    /**
     * Partial updates of the rail: scroll it to [position] ([item] is the row the update is about,
     * when the sender has it); [ResetScrollPayload] scrolls it back to its start.
     */
    open class RecommendedRailPayload(val position: Int = 0, open val item: Any? = null) {
        object ResetScrollPayload : RecommendedRailPayload(0)

        /** Put [item] into the rail at [index] (at its end when null). */
        class InsertItem(override val item: UniversalRvData, val index: Int? = null) : RecommendedRailPayload(index ?: 0, item)

        /** Take the rail's item at [index] out. */
        class RemoveItem(val index: Int) : RecommendedRailPayload(index)

        /** The rail's item at [index] changed; [payload] is its partial update. */
        class ItemChanged(val index: Int, val payload: Any? = null) : RecommendedRailPayload(index)

        /** Scroll the rail to [index], animated when [smooth]. */
        class ScrollToPosition(val index: Int, val smooth: Boolean = true) : RecommendedRailPayload(index)

        /** Scroll the rail by [dx] pixels, animated. */
        class SmoothScrollBy(val dx: Int) : RecommendedRailPayload(0)

        /** Scroll the rail back to its first item. */
        object ScrollToStart : RecommendedRailPayload(0)
    }

    /** Told once per rail data when a horizontal rail is first shown. */
    interface RailListener {
        fun onHorizontalRailImpression(data: UniversalRvData, view: android.view.View?)
    }

    override fun rebindView(item: HorizontalRvData, holder: ViewHolder?, payloads: MutableList<Any>) {
        val railPayload = payloads.lastOrNull { it is RecommendedRailPayload } as? RecommendedRailPayload
        if (railPayload == null) {
            bindView(item, holder)
            return
        }
        holder?.recyclerView?.smoothScrollToPosition(railPayload.position)
    }

    /**
     * Callbacks of the nested snippets' rows (the crystal snippet interaction provider is one);
     * no caller uses a member of it yet, so it declares none.
     */
    interface ItemInteraction
}
