package app.home.bookmark

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** Builds the renderer list of a page's adapter. */
object SnippetRendererFactory {

    /**
     * The page's own renderers, then its pill renderers; the adapter picks the first renderer whose
     * type matches an item. [interaction] is the page's snippet interaction.
     */
    @JvmStatic
    fun getSnippetsForRenderers(
        interaction: Any?,
        renderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
        pillRenderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
    ): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = renderers + pillRenderers
}
