/*
 * Supplies the list delegate for ImageTextSnippetDataType15 items. Each ZImageTextSnippetType15
 * view is sized to fill the row's width and wrap its height. The interaction passed to this
 * delegate is then set as a property on the view.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15

class ImageTextType15Delegate(
    private val interaction: ZImageTextSnippetType15.Interaction,
) : BaseItemViewType<ImageTextSnippetDataType15>(ImageTextSnippetDataType15::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZImageTextSnippetType15(parent.context)
        // The width matches the parent and the height wraps the content, so each row spans the
        // list and grows with its content.
        view.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        // Here the interaction is assigned as a property after construction rather than passed to
        // the constructor.
        view.interaction = interaction

        return BaseViewHolder(view, view)
    }
}
