/*
 * Creates rows for V2ImageTextSnippetDataType51 items. Each V2ImageTextType51View receives the
 * required ActionListener and is wrapped in a BaseViewHolder holding the view twice. Binding is
 * inherited from BaseItemViewType with the given interaction type, which defaults to 1.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.snippet.imagetext.type51.ActionListener
import app.snippet.imagetext.type51.V2ImageTextType51View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetDataType51

class V2ImageTextType51Presenter(
    val interaction: ActionListener,
    interactionType: Int = 1
) : BaseItemViewType<V2ImageTextSnippetDataType51>(V2ImageTextSnippetDataType51::class.java, interactionType) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        V2ImageTextType51View(parent.context, actionListener = interaction).let { BaseViewHolder(it, it) }
}
