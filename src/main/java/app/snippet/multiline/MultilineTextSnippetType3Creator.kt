/*
 * Supplies RecyclerView view holders for MultilineTextSnippetDataType3 items: each
 * createViewHolder call builds a new MultilineTextSnippetType3View from the parent's context and
 * wraps it in a BaseViewHolder. The view type defaults to 1 when none is passed.
 */
package app.snippet.multiline

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3

import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * A view holder for instantiating [MultilineTextSnippetType3View] used in RecyclerViews.
 * It supports data as [MultilineTextSnippetDataType3].
 */
class MultilineTextSnippetType3Creator @JvmOverloads constructor(
    viewType: Int = 1
) : BaseItemViewType<MultilineTextSnippetDataType3>(MultilineTextSnippetDataType3::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder {
        with(MultilineTextSnippetType3View(parent.context)) {
            return BaseViewHolder(this, this)
        }
    }
}
