/*
 * Supplies the list delegate for ImageTextSnippetDataType16 items. It creates
 * ImageTextSnippetType16View rows that are full width and wrap their height. It also turns off the
 * base class's scale animation through an override.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import imagetext.type16.ImageTextSnippetType16View

class ImageTextType16Delegate(private val interaction: ImageTextSnippetType16View.Interaction) :
    BaseItemViewType<ImageTextSnippetDataType16>(
        type = ImageTextSnippetDataType16::class.java,
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet =
            ImageTextSnippetType16View(parent.context, interaction = interaction).apply {
                // The size is set inside apply, so the view already has its layout params when it
                // is handed to the holder.
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
            }
        return BaseViewHolder(snippet, snippet)
    }

    /**
     * Returns false unconditionally, so items of this type never opt in to the base class's scale
     * animation.
     */
    override fun shouldAddScaleAnimation(): Boolean = false
}
