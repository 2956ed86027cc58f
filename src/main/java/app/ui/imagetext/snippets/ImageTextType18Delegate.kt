/*
 * Creates the view holders for type 18 plan cards. Each call builds a new ImageTextType18View and
 * gives it the same interaction, so every card reports taps to one handler. When interaction is
 * null, the views receive null as well.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippet.imagetext18.ImageTextType18Interaction
import app.ui.snippet.imagetext18.ImageTextType18View
import com.zomato.ui.atomiclib.utils.setItemWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** The image-text type 18 card (a plan card) in a list; taps go to [interaction]. */
class ImageTextType18Delegate(
    private val interaction: ImageTextType18Interaction? = null,
    viewWidth: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType18>(ImageTextSnippetDataType18::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextType18View(parent.context, interaction = interaction)
        // The width comes from the items-per-screen dimension for type 18 together with viewWidth.
        // viewWidth is 1 unless the caller passes another value.
        view.setItemWidth(R.dimen.items_per_screen_image_text_type_18, viewWidth)
        // The same view fills both arguments of BaseViewHolder.
        return BaseViewHolder(view, view)
    }
}
