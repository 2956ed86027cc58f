/*
 * Creates ImageTextType41View holders for ImageTextSnippetDataType41 items. Each view gets the
 * non-null interaction when it is built, and its width is set from the type-41 items-per-screen
 * dimension with viewWidth.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext.type41.ImageTextType41Interaction
import app.snippet.imagetext.type41.ImageTextType41View
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * viewWidth defaults to 1. It goes to the base class and is also used to set the width in
 * createViewHolder.
 */
class ImageTextType41Delegate(
    val interaction: ImageTextType41Interaction,
    viewWidth: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType41>(ImageTextSnippetDataType41::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ImageTextType41View(
            context,
            interaction = interaction
        )
        view.setSnippetWidth(R.dimen.items_per_screen_image_text_type_41, viewWidth)
        return BaseViewHolder(view, view)
    }
}
