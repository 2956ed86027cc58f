/*
 * Supplies view holders for ImageTextSnippetDataType5 rows. createViewHolder builds an
 * ImageTextType5View that carries the delegate's interaction. It then applies the type 5
 * items-per-screen dimension with the base type's viewWidth, and puts the view in both argument
 * places of BaseViewHolder.
 */
package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippets.imagetext.type5.ImageTextType5Interaction
import app.snippets.imagetext.type5.ImageTextType5View
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType5 rows with an ImageTextType5View; taps go to [interaction].
 * [spanCount] is passed to the base type (see BaseItemViewType.viewWidth).
 */
class ImageTextType5Delegate @JvmOverloads constructor(
    val interaction: ImageTextType5Interaction? = null,
    spanCount: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType5>(ImageTextSnippetDataType5::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextType5View(parent.context, interaction = interaction)
        // Done once per holder at creation. Rebinding a recycled holder leaves these params
        // unchanged.
        view.applyParamsForNumberOfItems(R.dimen.items_per_screen_image_text_type_5, viewWidth)
        return BaseViewHolder(view, view)
    }
}
