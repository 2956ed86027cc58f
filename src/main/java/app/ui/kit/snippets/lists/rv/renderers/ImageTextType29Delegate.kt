/*
 * Builds list rows for ImageTextSnippetDataType29 items. Each new holder wraps a fresh
 * ZImageTextSnippetType29 that shares the delegate's listener, and the view is sized by the
 * items-per-screen helper before it is returned.
 */
package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ZImageTextSnippetType29
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType29 rows with a ZImageTextSnippetType29; taps go to [interaction].
 * [spanCount] is passed to the base type (see BaseItemViewType.viewWidth).
 */
class ImageTextType29Delegate @JvmOverloads constructor(
    val interaction: ImageTextSnippetView.ImageTextSnippetListener? = null,
    spanCount: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType29>(ImageTextSnippetDataType29::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZImageTextSnippetType29(parent.context, listener = interaction)
        // Uses the type 29 items-per-screen dimension and the viewWidth inherited from the base
        // type. It runs before the holder is returned, so the view already has these params when
        // it is first laid out.
        view.applyParamsForNumberOfItems(R.dimen.items_per_screen_image_text_type_29, viewWidth)
        return BaseViewHolder(view, view)
    }
}
