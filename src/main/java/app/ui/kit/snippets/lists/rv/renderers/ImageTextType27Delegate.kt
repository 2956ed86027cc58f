package app.ui.kit.snippets.lists.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import ui.snippet.imagetext.type27.ImageTextSnippetType27View

/**
 * Renders ZV2ImageTextSnippetDataType27 rows (image, texts, tags, stepper) with an
 * ImageTextSnippetType27View; stepper and row taps reach [interaction] when that is an
 * ImageTextSnippetType27View.Interaction.
 */
class ImageTextType27Delegate(val interaction: Any? = null) :
    BaseItemViewType<ZV2ImageTextSnippetDataType27>(ZV2ImageTextSnippetDataType27::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextSnippetType27View(parent.context, interaction = interaction as? ImageTextSnippetType27View.Interaction)
        return BaseViewHolder(view, view)
    }
}
