/*
 * Supplies the list delegate for ImageTextSnippetDataType43 items, built as
 * ImageTextType43Snippet. It passes an interaction and an optional text alignment to each view.
 * The view's width comes from a type 43 dimension resource and the inherited viewWidth.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext43.ImageTextInteraction
import app.snippet.imagetext43.ImageTextType43Snippet
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.applyItemWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

class ImageTextType43Delegate(
    private val interaction: ImageTextInteraction,
    shouldAddScaleAnimation: Int = 1,
    private val alignment: TextData.ALIGNMENT? = null,
) : BaseItemViewType<ImageTextSnippetDataType43>(ImageTextSnippetDataType43::class.java,
    shouldAddScaleAnimation,
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippetView =
            ImageTextType43Snippet(
                parent.context,
                interaction = interaction,
                alignment = alignment,
            )
        // The width is applied before the holder is created, so it is already set when the first
        // bind happens.
        snippetView.applyItemWidth(R.dimen.items_per_screen_image_text_type_43, viewWidth)
        return BaseViewHolder(snippetView, snippetView)
    }
}
