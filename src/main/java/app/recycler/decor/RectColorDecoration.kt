/*
 * Paints a colored rectangle behind each visible RecyclerView child, with the color picked per
 * adapter position by a ColorProvider; a null provider or null color draws nothing for that child.
 */
package app.recycler.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

open class RectColorDecoration(val colorProvider: ColorProvider?) : RecyclerView.ItemDecoration() {
    /**
     * Reused for every child and every frame, so drawing allocates nothing.
     */
    private val paint: Paint = Paint()
    private val bounds: Rect = Rect()
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        for (childIndex in 0 until childCount) {
            val child = parent.getChildAt(childIndex)
            val adapterPosition: Int = parent.getChildAdapterPosition(child)
            colorProvider?.getColorForPosition(adapterPosition)?.let {
                paint.color = it
                // These bounds include the child's decoration insets and margins, so the fill
                // covers that spacing too.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                canvas.drawRect(bounds, paint)
            }
        }
    }

    interface ColorProvider {
        fun getColorForPosition(position: Int): Int?
    }
}
