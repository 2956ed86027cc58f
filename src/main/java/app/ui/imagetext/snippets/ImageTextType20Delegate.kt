/*
 * Creates an ImageTextType20View holder for ImageTextSnippetDataType20 and hands the optional
 * interaction to the view. The view type defaults to 1.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import app.ui.snippets.imagetext.type20.ImageTextType20View
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class ImageTextType20Delegate(
    val interaction: ImageTextType20View.ImageTextType20Interaction? = null,
    viewType: Int = 1) : BaseItemViewType<ImageTextSnippetDataType20>(ImageTextSnippetDataType20::class.java,viewType) {

    override fun createViewHolder(
        parent: ViewGroup): RecyclerView.ViewHolder {
        val imageTextSnippetView = ImageTextType20View(parent.context, interaction = interaction)
        return BaseViewHolder(imageTextSnippetView, imageTextSnippetView)
    }

    /**
     * Answers true to the base class's state list protocol hook. The base class decides what that
     * changes.
     */
    override fun shouldOverrideStateListProtocol() = true
}
