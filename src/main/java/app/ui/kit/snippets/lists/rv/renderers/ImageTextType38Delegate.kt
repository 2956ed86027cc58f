/*
 * Supplies view holders for ImageTextSnippetDataType38 rows. createViewHolder builds a
 * ZImageTextSnippetType38 for the parent's context, hands it the delegate's listener, and gives
 * the same view to BaseViewHolder in both argument places.
 */
package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ZImageTextSnippetType38
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType38 rows with a ZImageTextSnippetType38; taps go to [interaction].
 * [spanCount] is passed to the base type (see BaseItemViewType.viewWidth).
 */
class ImageTextType38Delegate @JvmOverloads constructor(
    val interaction: ImageTextSnippetView.ImageTextSnippetListener? = null,
    spanCount: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType38>(ImageTextSnippetDataType38::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The listener is fixed when the holder is made. A null interaction gives views with no
        // listener, and a recycled holder keeps the listener it was built with.
        val view = ZImageTextSnippetType38(parent.context, listener = interaction)
        return BaseViewHolder(view, view)
    }
}
