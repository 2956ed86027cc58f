/*
 * Supplies the list delegate for ImageTextSnippetDataType42 items, built as ImageTextType42View.
 * Each view is sized from a per-type dimension resource together with the inherited viewWidth.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext.type42.ImageTextType42View
import app.snippet.imagetext.type42.Type42ClickListener
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.atomiclib.utils.applyItemWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42

class ImageTextType42Delegate(
    private val interaction: Type42ClickListener? = null,
    shouldAddScaleAnimation: Int = 1,
) : BaseItemViewType<ImageTextSnippetDataType42>(ImageTextSnippetDataType42::class.java,
    shouldAddScaleAnimation,
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextType42View(parent.context, interaction = interaction)
        // The items_per_screen dimension for type 42 and the inherited viewWidth decide the width
        // of each item.
        view.applyItemWidth(R.dimen.items_per_screen_image_text_type_42, viewWidth)
        return BaseViewHolder(view, view)
    }
}
