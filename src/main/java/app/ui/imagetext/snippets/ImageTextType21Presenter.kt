/*
 * Supplies list rows for ImageTextSnippetDataType21 items. createViewHolder builds an
 * ImageTextType21View carrying the optional interaction, sizes it with setItemWidth from the
 * items_per_screen_image_text_type_21 dimension and viewWidth, and wraps it in a BaseViewHolder
 * that is given the view twice. Binding is left entirely to BaseItemViewType.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.ui.views.imagetext.type21.ImageTextType21View
import com.zomato.ui.atomiclib.utils.setItemWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21

class ImageTextType21Presenter(
    private val interaction: ImageTextType21View.Interaction? = null,
    interactionType: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType21>(ImageTextSnippetDataType21::class.java, interactionType) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextType21View(parent.context, interaction = interaction)
        view.setItemWidth(R.dimen.items_per_screen_image_text_type_21, viewWidth)
        return BaseViewHolder(view, view)
    }
}
