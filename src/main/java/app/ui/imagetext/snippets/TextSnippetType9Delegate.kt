/*
 * Supplies the list delegate for ZTextSnippetType9Data items. Each row is built as a
 * ZTextSnippetType9 with the optional interaction and the same fixed snippet params that text
 * snippet type 7 uses.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.atomiclib.utils.applySnippetParams
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data

class TextSnippetType9Delegate(private val interaction: ZTextSnippetType9.Interaction? = null) :
    BaseItemViewType<ZTextSnippetType9Data>(
        ZTextSnippetType9Data::class.java,
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet =
            ZTextSnippetType9(parent.context, interaction = interaction)
        // The fixed arguments 1.0f and 1 are applied once, when the view is created, and are not
        // applied again on rebind.
        snippet.applySnippetParams(1.0f, 1)
        return BaseViewHolder(snippet, snippet)
    }
}
