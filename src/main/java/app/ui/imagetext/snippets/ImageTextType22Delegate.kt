/*
 * Creates the view holders for type 22 cards. Each call builds a new ImageTextSnippetType22View
 * that shares this delegate's interaction, which may be null. The card's width is then set from
 * the items-per-screen dimension for type 22 together with viewWidth.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.setItemWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import f.b.a.a.a.a.b.snippet.imagetext.type22.ImageTextSnippetType22View
import f.b.a.a.a.a.b.snippet.imagetext.type22.ImageTextType22Interaction
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** The image-text type 22 card (an image with a badge and title) in a list; taps go to [interaction]. */
class ImageTextType22Delegate(
    private val interaction: ImageTextType22Interaction? = null,
    viewWidth: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType22>(ImageTextSnippetDataType22::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is built in code, so it gets no attribute set and a zero default style ahead of
        // the interaction.
        val view = ImageTextSnippetType22View(parent.context, null, 0, interaction)
        view.setItemWidth(R.dimen.items_per_screen_image_text_type_22, viewWidth)
        return BaseViewHolder(view, view)
    }
}
