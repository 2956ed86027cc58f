/*
 * Tells the recycler list to show each V2ImageTextSnippetDataType41 item with a new
 * V2ImageTextType41View, wrapped in a BaseViewHolder.
 */
package app.snippet.imagetext.type41

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41

class V2ImageTextType41Factory(viewType: Int) :
    BaseItemViewType<V2ImageTextSnippetDataType41>(V2ImageTextSnippetDataType41::class.java, viewType) {

    /**
     * Lets callers build the factory without an argument, using view type 1.
     */
    constructor() : this(1)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = V2ImageTextType41View(parent.context)
        return BaseViewHolder(v, v)
    }
}
