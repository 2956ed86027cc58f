/*
 * Supplies view holders for V2ImageTextSnippetDataType44 rows. createViewHolder builds a
 * ZV2ImageTextSnippetType44 with the delegate's interaction and wraps it in a BaseViewHolder.
 * Unlike the sized delegates, nothing here applies viewWidth to the view, so spanCount only
 * reaches the base type.
 */
package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders V2ImageTextSnippetDataType44 rows with a ZV2ImageTextSnippetType44; taps go to [interaction].
 */
class ImageTextType44Delegate @JvmOverloads constructor(
    val interaction: ZV2ImageTextSnippetType44.Interaction? = null,
    spanCount: Int = 1
) : BaseItemViewType<V2ImageTextSnippetDataType44>(V2ImageTextSnippetDataType44::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // A null interaction is passed on as it is, and the holder keeps it for life.
        val view = ZV2ImageTextSnippetType44(parent.context, interaction = interaction)
        return BaseViewHolder(view, view)
    }
}
