package core.modules.features.edition.common.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A grid row ([EditionRvGridData], e.g. the options of one radio group): its items are shown in a
 * nested grid of [spanCount] columns, each by the first of [renderers] that takes it.
 */
class EditionSnippetGroup(
    private val renderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    private val spanCount: Int = 1
) : RvRenderer<EditionRvGridData, EditionSnippetGroup.ViewHolder>(EditionRvGridData::class.java) {

    class ViewHolder(val recyclerView: RecyclerView, val adapter: UniversalAdapter) : RecyclerView.ViewHolder(recyclerView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutManager = GridLayoutManager(parent.context, spanCount.coerceAtLeast(1))
        recyclerView.isNestedScrollingEnabled = false
        val adapter = UniversalAdapter(renderers)
        recyclerView.adapter = adapter
        return ViewHolder(recyclerView, adapter)
    }

    override fun bindView(item: EditionRvGridData, holder: ViewHolder?) {
        holder?.adapter?.setItems(item.horizontalListItems)
    }
}
