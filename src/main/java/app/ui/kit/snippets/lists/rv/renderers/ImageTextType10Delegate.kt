package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.imagetext10.BottomButtonClickListener
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType10 rows (restaurant cards) with a ZImageTextSnippetType10; its
 * bottom button taps go to [interaction]. [spanCount] is passed to the base type.
 */
class ImageTextType10Delegate @JvmOverloads constructor(
    val interaction: BottomButtonClickListener? = null,
    spanCount: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType10>(ImageTextSnippetDataType10::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZImageTextSnippetType10(parent.context)
        view.imageTextType10Interaction = interaction
        view.applyParamsForNumberOfItems(R.dimen.items_per_screen_image_text_type_10, viewWidth)
        return BaseViewHolder(view, view)
    }
}
