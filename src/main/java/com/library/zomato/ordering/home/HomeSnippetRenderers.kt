package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import app.home.bookmark.SnippetRendererFactory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListSnapViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer

/** The renderer list of the home list's adapter. */
object HomeSnippetRenderers {

    /**
     * The page's own renderers ([extraRenderers], e.g. its filter pill rail) first, then the app's
     * standard snippet renderers for [interaction]. [horizontalListInteraction] pages the
     * horizontal rails; [isFirstLoad] is true only for the first home list drawn in this run.
     */
    fun getRenderers(
        interaction: Any?,
        extraRenderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>?,
        snippetInteractionListener: HomeSnippetInteractionListener?,
        horizontalListInteraction: HorizontalListSnapViewHolder.LoadMoreInteraction?,
        isFirstLoad: Boolean
    ): MutableList<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        SnippetRendererFactory.buildSnippets(interaction, extraRenderers)
}
