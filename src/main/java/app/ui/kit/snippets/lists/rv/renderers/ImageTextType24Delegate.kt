package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ZImageTextSnippetType24
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType24 rows with a ZImageTextSnippetType24; taps go to [interaction].
 * [spanCount] is passed to the base type (see BaseItemViewType.viewWidth).
 */
class ImageTextType24Delegate @JvmOverloads constructor(
    val interaction: ImageTextSnippetView.ImageTextSnippetListener? = null,
    spanCount: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType24>(ImageTextSnippetDataType24::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZImageTextSnippetType24(parent.context, listener = interaction)
        return BaseViewHolder(view, view)
    }
}
