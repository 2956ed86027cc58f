/*
 * Supplies a recycler delegate for ImageTextSnippetDataType12 items. createViewHolder builds an
 * ImageTextSnippetType12 that fills the parent's width and wraps its content height, hands it the
 * optional listener, and wraps it in a BaseViewHolder that receives the snippet for both
 * arguments.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.ui.imagetext.type12.ImageTextSnippetType12
import uilib.snippets.imagetext.type12.ImageTextSnippetListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

class ImageTextType12Delegate(
    val interaction: ImageTextSnippetListener? = null
) : BaseItemViewType<ImageTextSnippetDataType12>(ImageTextSnippetDataType12::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet = ImageTextSnippetType12(parent.context)
        snippet.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The listener may be null; it is passed on unchanged either way.
        snippet.setInteraction(interaction)
        return BaseViewHolder(snippet, snippet)
    }
}
