/*
 * Draws an outline around a FrameLayout's children, made of straight side edges and rows of
 * semicircular notches along the top, the bottom or both. The constructor reads the XML attributes
 * and configures two paints. The straight-edge paint takes its style from zigzagStyle, and the
 * notch paint is always a stroke. onMeasure stores the full measured bounds in rectZigzag and
 * turns rectContent into padding, so children sit inside the outline. onDraw rebuilds both paths
 * from rectZigzag according to zigzagSides, which means a measure pass must happen before the
 * outline is drawn.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.lib.R

open class ZigzagView : FrameLayout {

    var rectZigzag = Rect()
    var rectContent = Rect()

    /**
     * Fallback for zigzagHeight, so an unset attribute gives a height of 0.
     */
    var zigZagDefaultHeight = 0f
    var zigzagPaddingContent =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    var zigzagBackgroundColor = context.resources.getColor(R.color.sushi_grey_300)
    val pathNormal = Path()

    var paintNormal: Paint = Paint()
    var square = RectF()

    /**
     * Both stroke widths are copied into the paints once, in the constructor, so changing these
     * fields later does not restyle the drawing.
     */
    var zigzagStrokeWidth: Float = 1.3f
    var normalStrokeWidth: Float = 2f
    var paintZigZag = Paint()

    val pathZigZag = Path()

    /**
     * Only adds padding in onMeasure. Notch size in appendZigzag comes from the width alone.
     */
    var zigzagHeight = 0
    /**
     * Selects a branch in onDraw (1 to 6). Without attrs it stays 0, which no branch matches, so
     * nothing is drawn.
     */
    var zigzagSides = 0

    /**
     * 0 means stroke, 1 fill and 2 both, for the straight-edge paint only. Any other value keeps
     * Paint's default fill style.
     */
    var zigzagStyle = 0

    // Appends 18 semicircular notches along y between startX and endX
    private fun appendZigzag(
        path: Path,
        startX: Float,
        y: Float,
        endX: Float,
        left: Boolean
    ) {
        // The width is split into 54 steps, 3 per notch: half a step flat, a semicircle of radius
        // one step, then half a step flat. For a width of 540, step is 10, and the first notch
        // runs flat to 5, arcs around a center at 15 from 5 to 25, then goes flat to 30. Notch 17
        // ends at 540. Notch x positions are counted from 0, not from startX.
        val step = (endX - startX) / 54

        // Angles grow clockwise because y points down. Sweeping 180 from 0 passes through the
        // bottom, and sweeping from 180 passes through the top, so top-edge notches bulge downward
        // and bottom-edge notches bulge upward, both into the content.
        val startAngle = if (left) 0f else 180f

        if (!left) {
            // Notches run left to right, ending at the right end of the edge.
            for (i in 0..17) {
                val xOffset = step * 3 * i.toFloat()
                val xCenter = xOffset + (step * 1.5f)
                // One shared RectF is reset for each notch instead of allocating a new one during
                // drawing.
                val oval = square.apply {
                    set(xCenter - step, y - step, xCenter + step, y + step)
                }
                path.lineTo(xOffset + (step * 0.5f), y)
                path.arcTo(oval, startAngle, 180f, false)
                path.lineTo((step * 2f) + (xOffset + (step * 0.5f)) + (step * 0.5f), y)
            }
        } else {
            // Notches run right to left, matching a path that starts at the top-right corner, and
            // a final line reaches startX.
            for (i in 17 downTo 0) {
                val xOffset = step * 3 * i.toFloat()
                val xCenter = xOffset + (step * 1.5f)
                val oval = square.apply {
                    set(xCenter - step, y - step, xCenter + step, y + step)
                }
                path.lineTo((step * 2f) + (xOffset + (step * 0.5f)) + (step * 0.5f), y)
                path.arcTo(oval, startAngle, 180f, false)
                path.lineTo(xOffset + (step * 0.5f), y)
            }
            path.lineTo(startX, y)
        }
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {

        // The height is read even when there are no attrs. The block below re-reads it, together
        // with the other attributes, when attrs exist.
        context.obtainStyledAttributes(attrs, R.styleable.ZigzagView).apply {
            zigzagHeight =
                   this.getDimension(R.styleable.ZigzagView_zigzagHeight, zigZagDefaultHeight)
                       .toInt()
            recycle()
        }

        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.ZigzagView).apply {
                zigzagHeight =
                    this.getDimension(R.styleable.ZigzagView_zigzagHeight, zigZagDefaultHeight).toInt()
                zigzagPaddingContent =
                    this.getDimension(
                        R.styleable.ZigzagView_zigzagPaddingContent,
                        zigzagPaddingContent.toFloat()
                    ).toInt()
                zigzagBackgroundColor =
                    this.getColor(R.styleable.ZigzagView_zigzagBackgroundColor, zigzagBackgroundColor)
                // The sides value defaults to 2 (bottom notches) only when attrs are present.
                zigzagSides = this.getInt(R.styleable.ZigzagView_zigzagSides, 2)
                zigzagStyle = this.getInt(R.styleable.ZigzagView_zigzagStyleType, zigzagStyle)

                recycle()
            }
        }

        // The paint is created after the attributes are read, so it picks up the XML color.
        paintNormal = Paint().apply {
            color = zigzagBackgroundColor
        }

        paintZigZag.apply {
            color = zigzagBackgroundColor
        }

        when (zigzagStyle) {
            0 -> paintNormal.style = Paint.Style.STROKE
            1 -> paintNormal.style = Paint.Style.FILL
            2 -> paintNormal.style = Paint.Style.FILL_AND_STROKE
        }

        paintNormal.strokeWidth = normalStrokeWidth
        paintZigZag.strokeWidth = zigzagStrokeWidth

        paintZigZag.isAntiAlias = true
        // The notch paint is always a stroke, whatever zigzagStyle says.
        paintZigZag.style = Paint.Style.STROKE

        paintNormal.isAntiAlias = true
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // A ViewGroup skips onDraw by default, and this flag lets the outline be drawn.
        setWillNotDraw(false)

    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw runs first, and the children are drawn after onDraw returns, so the outline
        // lies beneath them.
        super.onDraw(canvas)

        val left = rectZigzag.left.toFloat()
        val top = rectZigzag.top.toFloat()
        val right = rectZigzag.right.toFloat()
        val bottom = rectZigzag.bottom.toFloat()

        // Both paths are rebuilt from scratch on each draw, so a change in size or sides never
        // stacks on old segments.
        pathNormal.reset()
        pathZigZag.reset()


        // Straight edges go into pathNormal and notched edges into pathZigZag, so each uses its
        // own paint. A value outside 1 to 6 leaves both paths empty.
        when (zigzagSides) {
            1 -> {
                // \__/  only top zigzag
                pathNormal.apply {
                    moveTo(right, bottom)
                    lineTo(right, top)
                    pathZigZag.moveTo(right, top)
                    // The top notches start at the top-right corner and run leftward.
                    appendZigzag(pathZigZag, left, top, right, true)
                    moveTo(left, top)
                    lineTo(left, bottom)
                    lineTo(right, bottom)
                }
            }

            2 -> {
                // /--\  only bottom zigzag
                pathNormal.apply {
                    moveTo(right, bottom)
                    lineTo(right, top)
                    lineTo(left, top)
                    lineTo(left, top)
                    lineTo(left, bottom)
                    pathZigZag.moveTo(left, bottom)
                    // The bottom notches start at the bottom-left corner and run rightward.
                    appendZigzag(pathZigZag, left, bottom, right, false)
                }
            }

            3 -> {
                // top zigzag with left and right edges only
                pathNormal.apply {
                    moveTo(right, bottom)
                    lineTo(right, top)
                    pathZigZag.moveTo(right, top)
                    appendZigzag(pathZigZag, left, top, right, true)
                    moveTo(left, top)
                    lineTo(left, bottom)
                }
            }

            4 -> {
                // bottom zigzag with left and right edges only
                pathNormal.apply {
                    moveTo(left, top)
                    lineTo(left, bottom)
                    pathZigZag.moveTo(left, bottom)
                    appendZigzag(pathZigZag, left, bottom, right, false)
                    moveTo(right, bottom)
                    lineTo(right, top)
                }
            }

            5 -> {
                // no zigzag, left and right edges only
                pathNormal.apply {
                    moveTo(right, top)
                    lineTo(right, bottom)
                    moveTo(left, top)
                    lineTo(left, bottom)
                }
            }

            6 -> {
                // top and bottom zigzag

                pathNormal.apply {

                    moveTo(right, bottom)

                    lineTo(right, top)
                    pathZigZag.moveTo(right, top)
                    appendZigzag(pathZigZag, left, top, right, true)

                    moveTo(left, top)

                    lineTo(left, bottom)
                    pathZigZag.moveTo(left, bottom)
                    appendZigzag(pathZigZag, left, bottom, right, false)

                }

            }
        }

        canvas.drawPath(pathNormal, paintNormal)
        canvas.drawPath(pathZigZag, paintZigZag)

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The outline always covers the full measured size, with no inset for stroke width.
        rectZigzag.apply {
            set(0, 0, measuredWidth, measuredHeight)
        }

        // Sides 1, 3 and 6 reserve zigzagHeight at the top, and 2, 4 and 6 at the bottom. With
        // sides 2, padding 8 and height 12, top padding is 8 and bottom padding is 20.
        rectContent.apply {
            set(
                rectZigzag.left + zigzagPaddingContent,
                rectZigzag.top + zigzagPaddingContent + if (zigzagSides == 1 || zigzagSides == 3 || zigzagSides == 6) zigzagHeight else 0,
                rectZigzag.right - zigzagPaddingContent,
                rectZigzag.bottom - zigzagPaddingContent - if (zigzagSides == 2 || zigzagSides == 4 || zigzagSides == 6) zigzagHeight else 0
            )


        }

        // Padding is rewritten from rectContent's insets on every measure, so padding set from
        // outside is replaced. With a 300 by 100 view, sides 2, padding 8 and height 12,
        // rectContent is (8, 8, 292, 80), which gives padding 8, 8, 8, 20.
        super.setPadding(
            rectContent.left,
            rectContent.top,
            rectZigzag.right - rectContent.right,
            rectZigzag.bottom - rectContent.bottom
        )
    }


}
