/*
 * Supplies a recycler delegate for ImageTextSnippetDataType3 items. createViewHolder builds a
 * ZImageTextSnippetType3 bound to the listener and wraps it in a BaseViewHolder. The spanCount,
 * which defaults to one, goes unchanged to the BaseItemViewType constructor.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3

class ImageTextType3Delegate(
    val interaction: ImageTextType3Listener,
    spanCount: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType3>(
    ImageTextSnippetDataType3::class.java,
    spanCount
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val type3 = ZImageTextSnippetType3(
            context = parent.context,
            listener = interaction
        )

        // Sizing comes from the items-per-screen dimension and the delegate's viewWidth, so no
        // explicit layout params are set on this view.
        type3.applyParamsForNumberOfItems(
            R.dimen.items_per_screen_image_text_type_3,
            viewWidth
        )

        return BaseViewHolder(type3, type3)
    }
}
