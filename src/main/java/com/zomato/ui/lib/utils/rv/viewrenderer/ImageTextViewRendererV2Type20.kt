/*
 * Renders V2ImageTextSnippetDataType20 items in a RecyclerView. createViewHolder builds a
 * V2ImageTextSnippetType20View in code with the optional interaction and sizes it from an
 * items-per-screen dimension. bindView queues a squaring step that runs after layout, then lets
 * the base class bind the data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.ui.snippet.imagetext.type20.V2ImageTextSnippetType20Interaction
import app.ui.snippet.imagetext.type20.V2ImageTextSnippetType20View
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20

class ImageTextViewRendererV2Type20(private val interaction: V2ImageTextSnippetType20Interaction? = null, spanCount: Int = 1) :
    BaseItemViewType<V2ImageTextSnippetDataType20>(V2ImageTextSnippetDataType20::class.java) {
    override fun bindView(item: V2ImageTextSnippetDataType20, holder: RecyclerView.ViewHolder?) {
        // Once laid out, make an item that is wider than tall square
        holder?.itemView.runWhenLaidOut {
            holder?.let {
                if (it.itemView.width > it.itemView.height) {
                    val layoutParams = it.itemView.layoutParams
                    layoutParams.height = it.itemView.width
                    layoutParams.width = it.itemView.width
                    // Reassigning layoutParams makes the view request a new layout at the changed
                    // size.
                    it.itemView.layoutParams = layoutParams
                }
            }
        }
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = V2ImageTextSnippetType20View(parent.context, interaction = interaction)
        // The width is derived from the items_per_screen_image_text_v2_type_20 dimension and
        // viewWidth, once per created view.
        view.applyParamsForNumberOfItems(R.dimen.items_per_screen_image_text_v2_type_20, viewWidth)
        return BaseViewHolder(view, view)
    }
}
