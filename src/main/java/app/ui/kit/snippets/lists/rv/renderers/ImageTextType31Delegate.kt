/*
 * Builds list rows for ImageTextSnippetDataType31 items. Each holder wraps a new
 * ZImageTextSnippetType31 that shares the delegate's listener, and the view is sized by the
 * items-per-screen helper before it is handed to the list.
 */
package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ZImageTextSnippetType31
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType31 rows with a ZImageTextSnippetType31; taps go to [interaction].
 * [spanCount] is passed to the base type (see BaseItemViewType.viewWidth).
 */
class ImageTextType31Delegate @JvmOverloads constructor(
    val interaction: ImageTextSnippetView.ImageTextSnippetListener? = null,
    spanCount: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType31>(ImageTextSnippetDataType31::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZImageTextSnippetType31(parent.context, listener = interaction)
        // Reads the type 31 items-per-screen dimension together with the base type's viewWidth. It
        // runs before the holder exists, so the row is laid out with these params from the start.
        view.applyParamsForNumberOfItems(R.dimen.items_per_screen_image_text_type_31, viewWidth)
        return BaseViewHolder(view, view)
    }
}
