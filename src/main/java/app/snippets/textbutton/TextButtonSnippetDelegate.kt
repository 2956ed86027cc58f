/*
 * Creates RecyclerView view holders for type-3 text-button items. Each holder wraps a new
 * TextButtonSnippetView that shares the delegate's optional click interaction.
 */
package app.snippets.textbutton

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3

class TextButtonSnippetDelegate(
    private val interaction: TextButtonSnippetView.TextButtonSnippetInteraction? = null
) :
    BaseItemViewType<TextButtonSnippetDataType3>(TextButtonSnippetDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = TextButtonSnippetView(parent.context, interaction = interaction)
        // The snippet takes the list's full width, and its height follows its content.
        v.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view is passed as both constructor arguments.
        return BaseViewHolder(v, v)
    }
}
