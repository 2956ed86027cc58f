/*
 * Builds and binds separator rows for a RecyclerView. createViewHolder makes a full-width frame
 * holding one line view, and bindView fills that holder from a SeparatorItemData each time it is
 * bound. The line's height is fixed once, when the holder is made. Padding, line colour and
 * background are set again on every bind.
 */
package app.ui.snippets.renderers

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.utils.getColorFromData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A separator row of a list ([SeparatorItemData]), as the customisation sheet shows between its
 * groups: a hairline of the row's colour (grey when none) on its background, inset and padded as
 * the row says.
 */
open class SeparatorRenderer : RvRenderer<SeparatorItemData, SeparatorRenderer.ViewHolder>(SeparatorItemData::class.java) {

    class ViewHolder(val container: FrameLayout, val line: View) : RecyclerView.ViewHolder(container)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val line = View(parent.context)
        /**
         * coerceAtLeast(1) keeps the line at least one pixel tall, so it stays visible whatever
         * pixel size the dimension resolves to.
         */
        val height = parent.resources.getDimensionPixelSize(R.dimen.dimen_point_five).coerceAtLeast(1)
        container.addView(line, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        return ViewHolder(container, line)
    }

    override fun bindView(item: SeparatorItemData, holder: ViewHolder?) {
        holder ?: return
        // The same side padding goes on the left and the right, while the top and bottom padding
        // come from the item separately.
        holder.container.setPadding(item.sidePadding, item.topPadding, item.sidePadding, item.bottomPadding)
        // A colour resource of 0 means the item set none, so the grey resource is used instead.
        val color = if (item.colorResource != 0) item.colorResource else R.color.sushi_grey_200
        holder.line.setBackgroundColor(holder.container.resources.getColor(color, null))
        // When the colour data doesn't resolve, the background is set to transparent rather than
        // skipped, so a recycled holder drops the previous row's background.
        holder.container.setBackgroundColor(holder.container.context.getColorFromData(item.bgColorData) ?: Color.TRANSPARENT)
    }
}
