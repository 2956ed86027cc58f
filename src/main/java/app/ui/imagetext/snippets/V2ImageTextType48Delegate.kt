/*
 * Creates an ImageTextSnippetView holder for V2ImageTextSnippetDataType48 and passes it the
 * optional interaction. The view type defaults to 1 and goes to BaseItemViewType.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import app.snippet.imagetext.ImageTextInteraction
import app.snippet.imagetext.ImageTextSnippetView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class V2ImageTextType48Delegate(
    val interaction: ImageTextInteraction? = null,
    viewType: Int = 1
) : BaseItemViewType<V2ImageTextSnippetDataType48>(V2ImageTextSnippetDataType48::class.java,viewType) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val mellaVioVH = ImageTextSnippetView(parent.context, interaction = interaction)
        // The same view object is given to BaseViewHolder for both arguments, as in the other
        // delegates.
        return BaseViewHolder(mellaVioVH, mellaVioVH)
    }
}
