/*
 * Renders the menu-refresh placeholder row in a RecyclerView. Each row is a plain grey View built
 * in code, with no layout inflation and nothing bound from its data.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import f.b.a.b.a.a.r.bind.RvRenderer

/** Draws a menu placeholder row (while the menu loads again) as a light grey block. */
class RefreshMenuShimmerRenderer :
    RvRenderer<RefreshMenuShimmerData, RefreshMenuShimmerRenderer.ViewHolder>(RefreshMenuShimmerData::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each holder gets a fresh view sized from the parent's resources. It fills the width, is four
     * times the loose spacing tall, and has one more loose spacing below it as a gap.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(View(parent.context).apply {
            setBackgroundColor(Color.rgb(238, 238, 238))
            /**
             * RecyclerView expects its own LayoutParams type on its children, and that type
             * carries the bottom margin.
             */
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose) * 4
            ).apply { bottomMargin = parent.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose) }
        })
}
