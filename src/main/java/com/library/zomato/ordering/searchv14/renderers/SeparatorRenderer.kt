/*
 * Renders a full-width separator row in a recycler list, one pico spacing unit tall.
 * createViewHolder builds a bare View with that height and wraps it in a SeparatorViewHolder.
 * bindView then paints the view's background from the item's ColorData, falling back to the
 * separator color resource.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SeparatorRenderer : RvRenderer<SeparatorRenderer.Data, RecyclerView.ViewHolder>(SeparatorRenderer.Data::class.java) {

    override fun bindView(item: Data, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        // The fallback is resolved on every bind, even when the item supplies its own color. It is
        // used only when getColorFromData yields null.
        val patchColor = ResourceUtils.getColor(R.color.sushi_home_seperator_color)
        // A null holder skips painting entirely.
        val view = holder?.itemView
        view?.apply {
            setBackgroundColor(
                getColorFromData(context, item.colorData)
                    ?: patchColor
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        }
        return SeparatorViewHolder(view)
    }

    /**
     * colorData defaults to null, which leaves the choice of color to getColorFromData and the
     * fallback.
     */
    data class Data(val colorData: ColorData? = null) : UniversalRvData
}
