/*
 * Colors rows by setting each child's own background to the provider's color for its adapter
 * position, not by painting rectangles under it. This onDraw replaces the parent's drawing without
 * calling it, and a null color leaves that child's background unchanged.
 */
package app.recycler.decor

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BackgroundColorDecoration(private val colorProvider2: RectColorDecoration.ColorProvider?) : RectColorDecoration(colorProvider2) {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount: Int = parent.childCount
        for (i in 0..childCount) {
            val child: View? = parent.getChildAt(i)
            child?.let {
                val adapterPosition: Int = parent.getChildAdapterPosition(it)
                colorProvider2?.getColorForPosition(adapterPosition)?.let { color ->
                    it.setBackgroundColor(color)
                }
            }
        }
    }
}
