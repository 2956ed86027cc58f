/*
 * Builds a plain RecyclerView in code, with no layout file, and shows tabData through a
 * UniversalAdapter. The owner must set tabData and listener before the view is created, because
 * onCreateView reads both only once.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.bookmark.SnippetRendererFactory
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import shared.app.ui.lib.universal.rv.renderers.ZTextViewRenderer

/** One tab of a show's page: the tab's rows (a season's title, then its episodes) in a list. */
class TvShowDetailTabFragment : Fragment() {

    /** Taps on the tab's episodes. */
    interface Listener : ImageTextType3Listener

    /**
     * Not stored in arguments, so a fragment the system recreates starts with no rows.
     */
    var tabData: List<UniversalRvData> = emptyList()
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The snippet renderers get listener for episode taps, and ZTextViewRenderer is passed as
        // an extra renderer.
        val adapter = UniversalAdapter(SnippetRendererFactory.buildSnippets(listener, listOf(ZTextViewRenderer())))
        adapter.setItems(tabData)
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }
}
