/*
 * Draws a row of circular notches along the top edge, the bottom edge or both, chosen by
 * dividerPosition (1, 2 or 3) from XML. onMeasure records the view size in bounds. onDraw picks
 * the edges from it and calls drawZigZag, which walks left to right adding line segments and
 * circles to one shared path. While building the path, it clears each circle's area on the canvas
 * with a CLEAR paint. The path is then filled once with the background paint.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.lib.R

open class ZigZagDivider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,  defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Its color is copied from dividerBackgroundColor in init, so later changes to that property
     * do not reach it.
     */
    private var paint:Paint = Paint()
    private val clearPaint:Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path = Path()
    private var bounds: Rect = Rect()
    /**
     * Circle radius in pixels and the length unit for every segment; the corner_radius attribute
     * replaces it in init.
     */
    private var cornerRadius = context.getPixelOffset(R.dimen.sushi_spacing_mini)
    var dividerPosition:Int = 1
    var dividerBackgroundColor:Int = ContextCompat.getColor(context, R.color.sushi_white)
    val STROKE_WIDTH:Float = 3.0.toFloat();

    init{

        paint = Paint()
        paint.setColor(dividerBackgroundColor)
        paint.setStyle(Paint.Style.FILL_AND_STROKE)
        paint.setAntiAlias(true)
        paint.strokeWidth = STROKE_WIDTH

        // Gives the view its own layer, so the CLEAR circles wipe only this view's pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setWillNotDraw(false)
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.isAntiAlias = true

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val typedArray:TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ZigZagDivider)
        dividerPosition = typedArray.getInt(R.styleable.ZigZagDivider_divider_position, 1)
        cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.ZigZagDivider_corner_radius, context.getPixelOffset(R.dimen.sushi_spacing_mini))
        typedArray.recycle()
    }

    /**
     * Example with width 200 and cornerRadius 8: (200 - 16) / 28 gives 6 units. The first and last
     * units start with a 16 px line and the middle four with an 8 px line. Each line is followed
     * by a 16 px circle and a 4 px gap, for a total of 36 + 4 × 28 + 36 = 184 px.
     */
    fun drawZigZag(path: Path, startX: Float, startY: Float, endX: Float, canvas: Canvas) {
        var startX = startX
        val bounds = ((endX - startX).toInt() - (cornerRadius * 2)) / (cornerRadius * 3.5)
        val numberOfZigZags = bounds.toInt()
        for (i in 0 until numberOfZigZags) {
            path.moveTo(startX, startY)
            // The end units get a line of double length, which is why the count first subtracts 2
            // × cornerRadius from the width.
            if (i == 0 || i == numberOfZigZags - 1) {
                path.lineTo((startX + cornerRadius * 2), startY)
                startX += (cornerRadius * 2).toFloat()
            } else {
                path.lineTo((startX + cornerRadius), startY)
                startX += cornerRadius.toFloat()
            }

            //Fills the circle
            path.addCircle((startX + cornerRadius), startY, cornerRadius.toFloat(), Path.Direction.CW)

            //Clear the circle
            canvas.drawCircle((startX + cornerRadius), startY, cornerRadius.toFloat(), clearPaint)
            path.moveTo((startX + cornerRadius * 2), startY)
            // cornerRadius / 2 is integer division, so an odd radius loses half a pixel in every
            // gap.
            path.lineTo((startX + cornerRadius * 2) + cornerRadius / 2, startY)
            startX += (cornerRadius * 2).toFloat()
            startX += (cornerRadius / 2).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = bounds.left.toFloat()
        val right = bounds.right.toFloat()
        val top = bounds.top.toFloat()
        val bottom = bounds.bottom.toFloat()

        when (dividerPosition) {
            1 -> {
                path.moveTo(left, top)
                drawZigZag(path, left, top, right, canvas)
                path.moveTo(right, top)
            }
            2 -> {
                path.moveTo(left, bottom)
                drawZigZag(path, left, bottom, right, canvas)
                path.moveTo(right, bottom)
            }
            3 -> {
                path.moveTo(left, top)
                drawZigZag(path, left, top, right, canvas)
                path.moveTo(right, top)

                path.moveTo(left, bottom)
                drawZigZag(path, left, bottom, right, canvas)
                path.moveTo(right, bottom)
            }
        }

        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        bounds.set(0, 0, measuredWidth, measuredHeight)
    }


}
