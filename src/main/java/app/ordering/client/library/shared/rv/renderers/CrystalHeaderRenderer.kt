package app.ordering.client.library.shared.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.headers.HeaderSnippetType5Listener
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders the crystal page's header snippets ("header_snippet_type_5", HeaderSnippetDataType5)
 * with a ZSnippetHeaderType5; its taps reach [interaction] when that is a HeaderSnippetType5Listener.
 */
class CrystalHeaderRenderer(val interaction: Any? = null) :
    BaseItemViewType<HeaderSnippetDataType5>(HeaderSnippetDataType5::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZSnippetHeaderType5(parent.context, interaction = interaction as? HeaderSnippetType5Listener)
        return BaseViewHolder(view, view)
    }
}
