/*
 * Creates TextSnippetType6View holders for ZTextSnippetType6Data items and passes the optional
 * interaction to each view.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.type3.textsnippet.TextSnippetType6View
import com.zomato.ui.atomiclib.utils.applySnippetParams
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * There is no viewWidth parameter, so the base class receives only the data class.
 */
class TextSnippetType6Delegate(
    val interaction: TextSnippetType6View.Interaction? = null
) : BaseItemViewType<ZTextSnippetType6Data>(ZTextSnippetType6Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = TextSnippetType6View(context, interaction = interaction)
        // The width factor 1.0f and the height 1 are fixed here and do not come from the
        // constructor.
        view.applySnippetParams(viewWidth = 1.0f, viewHeight = 1)
        return BaseViewHolder(view, view)
    }
}
