/*
 * Supplies a recycler delegate for ZTextSnippetType5Data items. createViewHolder builds a
 * TextSnippetType5View with parent-width, content-height layout params and wraps it in a
 * BaseViewHolder. Binding uses the inherited BaseItemViewType behaviour.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.ui.textsnippet.type5.TextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

class TextSnippetType5Delegate : BaseItemViewType<ZTextSnippetType5Data>(ZTextSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val item = TextSnippetType5View(parent.context)
        item.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(item, item)
    }
}
