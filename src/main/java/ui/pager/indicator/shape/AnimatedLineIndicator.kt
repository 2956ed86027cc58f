/*
 * Draws a line indicator whose current item fills with a second color over time. drawShape paints
 * the base bar first. While animation is allowed, it then grows a fill rectangle from the item's
 * left edge by a fixed step each redraw. It also posts an invalidate on the host view 40 ms later,
 * which calls drawShape again. The fill's start, end and current position persist between frames,
 * so progress carries across redraws of the same item.
 */
package ui.pager.indicator.shape

import android.graphics.Canvas
import android.view.View
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import com.zomato.ui.lib.R

class AnimatedLineIndicator(private val pagerIndicatorView: View, private val animationDuration: Long? = null) :
    LineIndicator() {

    companion object {}

    private var startX: Float? = null
    private var endX: Float? = null
    private var bottomY: Float? = null
    private var currentX: Float? = null

    /**
     * hide clears this flag but keeps the stored fill position, so show on the same item resumes
     * the fill where it stopped.
     */
    private var animationEnabled: Boolean = true

    override fun hide() {
        animationEnabled = false
    }

    override fun show() {
        animationEnabled = true
    }

    override fun drawShape(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        shapeSize: Int
    ) {

        val cornerRadius: Float = pagerIndicatorView.context.resources.getDimension(R.dimen.sushi_spacing_nano)
        val left = x - offset
        val top = y
        val right = left + indicatorSize
        val bottom = top + height
        val isActive = state == 4
        // The fill runs only for the current item, with show in effect and a positive duration;
        // otherwise the bar is drawn once with no fill.
        val shouldAnimate = isActive
                && animationEnabled
                && animationDuration != null
                && animationDuration > 0

        canvas?.drawRoundRect(
            left,
            top,
            right,
            bottom,
            cornerRadius,
            cornerRadius,
            when {
                // The base color differs by case: an animating item sits on selectedPaint under
                // the fill, while a still current item uses unselectedPaint.
                shouldAnimate -> selectedPaint
                isActive -> unselectedPaint
                else -> selectedPaint
            }
        )

        if (!shouldAnimate) return

        // The item is recognised by its left edge, so any change in x or offset, such as a scroll,
        // restarts the fill.
        val isSameItem = startX == left

        // A new active item restarts the fill from its left edge
        if (!isSameItem) {
            startX = left
            endX = left + indicatorSize
            bottomY = top + height
            currentX = left
        }

        if (startX == null) return

        // While the fill has not reached the end, draw it, advance it and redraw in 40 ms
        (currentX)?.let { animatingX ->
            val initialEndX = if (endX != null && animatingX <= endX!!) endX else null
            initialEndX?.let {
                canvas?.drawRoundRect(
                    left,
                    top,
                    animatingX,
                    bottom,
                    cornerRadius,
                    cornerRadius,
                    unselectedPaint
                )

                // The step per millisecond is half the bar width over the duration. For a 100 px
                // bar and 1000 ms, that is 0.05 px/ms, or 2 px per 40 ms frame, so the fill spans
                // 50 frames, about 2000 ms.
                val rawDuration = animationDuration?.let { duration ->
                    startX?.let { sx ->
                        endX?.let { ex ->
                            (ex - sx) / duration / 2
                        }
                    }
                }

                val deltaX = rawDuration?.times(40)
                if (deltaX != null) {
                    currentX = currentX?.plus(deltaX)
                }

                pagerIndicatorView.postDelayed({
                    pagerIndicatorView.invalidate()
                }, 40L)

                return
            }
        }

        // Once currentX passes endX, no more redraws are posted and the whole bar is drawn in the
        // fill color.
        currentX?.let { _ ->
            startX?.let { sx ->
                endX?.let { ex ->
                    bottomY?.let { by ->
                        canvas?.drawRoundRect(
                            sx,
                            top,
                            ex,
                            by,
                            cornerRadius,
                            cornerRadius,
                            unselectedPaint
                        )
                    }
                }
            }
        }

    }

    override fun getInactiveShapeSizeMap(): Map<Int, Int> {
        return mapOf(
            4 to dpToPxSystem(50f),
            3 to dpToPxSystem(40f),
            2 to dpToPxSystem(6.75f),
            1 to dpToPxSystem(3f)
        )
    }

}
