package app.ordering.client.library.shared.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.headers.SnippetHeaderType3View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders the crystal page's title rows ("section_header_type_3", SnippetHeaderType3) with a
 * SnippetHeaderType3View. The view takes no listener, so [interaction] is only kept.
 */
class CrystalTitleRenderer(val interaction: Any? = null) :
    BaseItemViewType<SnippetHeaderType3>(SnippetHeaderType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = SnippetHeaderType3View(parent.context)
        return BaseViewHolder(view, view)
    }
}
