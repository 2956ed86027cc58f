/*
 * Registers ImageTextSnippetDataType26 items with the base item type and, for each new row, builds
 * one ImageTextType26Snippet wired to the delegate's interaction.
 */
package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext26.ImageTextType26Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType26 rows with an ImageTextType26Snippet; taps go to [interaction].
 */
class ImageTextType26Delegate @JvmOverloads constructor(
    val interaction: ImageTextType26Snippet.ImageTextType26Interaction? = null,
    spanCount: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType26>(ImageTextSnippetDataType26::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder gets a fresh snippet built from the parent's context, while every row shares
        // the single interaction given to the constructor.
        val view = ImageTextType26Snippet(parent.context, interaction = interaction)
        return BaseViewHolder(view, view)
    }
}
