package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext.type36.ImageTextType36Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType36 rows with an ImageTextType36Item (the item sizes itself to
 * its items-per-screen share); clicks, stepper changes and description expansion go to [interaction].
 */
class ImageTextType36Delegate @JvmOverloads constructor(
    val interaction: Interaction? = null,
    spanCount: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType36>(ImageTextSnippetDataType36::class.java, spanCount) {

    /** The callbacks of the rendered ImageTextType36Item. */
    interface Interaction : ImageTextType36Item.Interaction

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextType36Item(parent.context, interaction = interaction)
        return BaseViewHolder(view, view)
    }
}
