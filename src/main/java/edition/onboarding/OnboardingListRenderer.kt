/*
 * Draws a ViewPagerGenericSnippetData as a nested horizontal RecyclerView whose adapter is built
 * from the renderers handed in. createViewHolder sets up the list, its snapping and its adapter
 * once per holder. bindView only replaces the adapter's items, so a recycled holder keeps its
 * setup.
 */
package edition.onboarding

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Pages of snippets ([ViewPagerGenericSnippetData]): a horizontal list that snaps one page at a
 * time, each page drawn by the first of [renderers] that takes it.
 */
class OnboardingListRenderer(
    private val renderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
) : RvRenderer<ViewPagerGenericSnippetData, OnboardingListRenderer.ViewHolder>(ViewPagerGenericSnippetData::class.java) {

    /**
     * Keeps the adapter beside the list so bindView can reach it without casting
     * recyclerView.adapter.
     */
    class ViewHolder(val recyclerView: RecyclerView, val adapter: UniversalAdapter) : RecyclerView.ViewHolder(recyclerView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val recyclerView = RecyclerView(parent.context)
        /**
         * The width fills the parent and the height wraps the pages, so the row is as tall as its
         * content.
         */
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        /**
         * With the snap helper a fling settles on a single page; without it the list would stop
         * between pages.
         */
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        /**
         * Each holder gets its own adapter over the shared renderers, so two pagers on screen
         * never share items.
         */
        val adapter = UniversalAdapter(renderers)
        recyclerView.adapter = adapter
        return ViewHolder(recyclerView, adapter)
    }

    override fun bindView(item: ViewPagerGenericSnippetData, holder: ViewHolder?) {
        // A null holder skips binding; the full item list is set on each bind, replacing what a
        // recycled holder showed before.
        holder?.adapter?.setItems(item.items)
    }
}
