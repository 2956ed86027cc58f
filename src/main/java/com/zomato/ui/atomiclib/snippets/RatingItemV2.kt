/*
 * Draws one rating tile: a rectangle in defaultColor whose left ratio share is painted in
 * filledColor, with a tinted star bitmap on top. All painting goes into an offscreen viewBitmap
 * through viewCanvas, and only that bitmap is copied to the screen canvas. onLayout must run with
 * a changed frame before onDraw, because it builds viewBitmap, viewCanvas and the scaled star that
 * onDraw dereferences. The decoded star resource is kept in ResourceHelper and shared by every
 * instance. It is decoded again only when it is missing or the density changes.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.resources2.ResourceHelper
import com.zomato.ui.atomiclib.R

class RatingItemV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Tile colors. Both stay 0, fully transparent, unless they are set in code or read from XML
     * attributes in init.
     */
    var filledColor = 0
    var defaultColor = 0

    // Paint used for the hardware layer and for drawing the final bitmap
    internal var q: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fillPaint: Paint? = null
    private var baseStarBitmap: Bitmap? = null

    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            pathEffect = CornerPathEffect(1f)
        }
        Path()
        // Passing 0f skips the density check, so any star already cached is reused here; the
        // density-aware reload happens in onLayout.
        baseStarBitmap = getBitmap(resources, 0f)


        // Without XML attributes, the red and grey color defaults below are never applied.
        if (null != attrs) {
            val a =
                context.obtainStyledAttributes(attrs, R.styleable.RatingItemV2, 0, 0)

            try {
                filledColor = a.getColor(
                    R.styleable.RatingItemV2_filledStarColor,
                    ContextCompat.getColor(getContext(), R.color.z_red)
                )

                defaultColor = a.getColor(
                    R.styleable.RatingItemV2_defaultStarColor,
                    ContextCompat.getColor(getContext(), R.color.sushi_grey_300)
                )

            } finally {
                // The TypedArray is recycled even if reading a color throws.
                a.recycle()
            }
        }
    }

    private var viewBitmap: Bitmap? = null
    private var layerBitmap: Bitmap? = null
    private var viewCanvas: Canvas? = null
    private var layerCanvas: Canvas? = null
    private var starBitmap: Bitmap? = null
    /**
     * Fraction of the tile width painted in filledColor. Assigning it does not request a redraw. A
     * value of exactly 0.0 also switches the star to starUnfilledColor.
     */
    var ratio: Double = 0.0
    private var bounds: RectF? = null
    var starUnfilledColor = Color.WHITE
    /**
     * Returns src itself for white, so no copy is made. Any other color yields a new ARGB_8888
     * bitmap where SRC_IN keeps the star's alpha and replaces its pixels with color. onDraw calls
     * this on every frame.
     */
    fun tint(src: Bitmap, color: Int): Bitmap? {
        if (color == Color.WHITE) return src
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val resultBitmap =
            Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(src, 0f, 0f, paint)
        return resultBitmap
    }

    var starColor = Color.WHITE

    // Reuses the shared star bitmap unless it is missing or the screen density changed
    private fun getBitmap(resources: Resources, density: Float?): Bitmap? {
        // Reloads when nothing is cached, or when a real nonzero density differs from the one the
        // cache was decoded at.
        if (ResourceHelper.cachedStarBitmap == null ||
            (density != 0f && density != null && ResourceHelper.cachedDensity != density)
        ) {
            ResourceHelper.cachedStarBitmap = null
            ResourceHelper.cachedStarBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
            ResourceHelper.cachedDensity = density
        }
        return ResourceHelper.cachedStarBitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            fillPaint?.color = defaultColor
            bounds?.let { layerCanvas?.drawRect(it, fillPaint!!) }
            fillPaint?.color = filledColor
            // Example: a 40 px wide tile with ratio 0.5 fills columns 0 to 20. Because of the
            // floor, ratio 0.99 on 40 px gives 39.
            val rect = Rect(
                0,
                0,
                Math.floor(viewBitmap!!.width * ratio).toInt(),
                viewBitmap!!.height
            )
            val originalRect = Rect(
                0,
                0,
                viewBitmap!!.width,
                viewBitmap!!.height
            )
            // The whole tile is repainted in defaultColor first, so a lower ratio than in the
            // previous frame leaves no old fill behind.
            fillPaint?.color = defaultColor
            viewCanvas?.drawRect(originalRect, fillPaint!!)
            fillPaint?.color = filledColor
            viewCanvas?.drawRect(rect, fillPaint!!)

            fillPaint?.color = filledColor

            // Both star colors default to white, and in that case tint hands back starBitmap
            // unchanged.
            val rateStar = if (ratio == 0.0) tint(starBitmap!!, starUnfilledColor)
            else tint(
                starBitmap!!, starColor
            )

            // The star was scaled to three quarters of the view in onLayout. Here it is offset by
            // one ninth of the width and one ninth of the height.
            viewCanvas?.drawBitmap(
                rateStar!!,
                width / 9f, height / 9f,
                fillPaint!!
            )
        } catch (e: Exception) {
            // Errors are only logged, and the current contents of viewBitmap are still copied
            // below.
            ResourceHelper.bridge?.logError(e)
        }
        // The layer type is set on every draw with paint q, which is also the paint used to copy
        // viewBitmap.
        setLayerType(View.LAYER_TYPE_HARDWARE, q)
        canvas.drawBitmap(viewBitmap!!, 0f, 0f, q)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Buffers are rebuilt only on layout passes where the frame changed.
        if (changed) {
            if (bounds == null || bounds!!.width().toInt() != right - left || bounds!!.height()
                    .toInt() != bottom - top
            ) {
                bounds =
                    RectF(
                        0f, 0f, width.toFloat(),
                        height.toFloat()
                    )
                // The real density is passed here, so a cached star decoded at another density is
                // replaced.
                baseStarBitmap =
                    getBitmap(
                        resources,
                        resources.displayMetrics.density
                    )
            }
            // Each buffer is replaced only when it is missing or sized differently from the view,
            // so unchanged layouts allocate nothing new.
            if (layerBitmap == null || layerBitmap!!.width != width || layerBitmap!!.height != height) {
                layerBitmap = null
                layerBitmap =
                    Bitmap.createBitmap(
                        bounds?.width()?.toInt() ?: 0,
                        bounds?.height()?.toInt() ?: 0,
                        Bitmap.Config.ARGB_8888
                    )
            }
            if (layerCanvas == null || layerCanvas!!.width != width || layerCanvas!!.height != height) {
                layerCanvas = null
                layerCanvas = Canvas(layerBitmap!!)
            }
            if (starBitmap == null || starBitmap!!.width != width || starBitmap!!.height != height) {
                starBitmap = null
                // Sized with integer division: a 40 by 40 view gives a 30 by 30 star, and a 10 by
                // 10 view gives 8 by 8.
                starBitmap =
                    Bitmap.createScaledBitmap(
                        baseStarBitmap!!,
                        width - width / 4,
                        height - height / 4,
                        false
                    )

            }
            if (viewBitmap == null || viewBitmap!!.width != width || viewBitmap!!.height != height) {
                viewBitmap = null
                viewBitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
            }
            if (viewCanvas == null || viewCanvas!!.width != width || viewCanvas!!.height != height) {
                viewCanvas = null
                // viewCanvas must wrap the current viewBitmap, so it is recreated whenever the
                // bitmap is replaced for a new size.
                viewCanvas = Canvas(viewBitmap!!)
            }

        }
    }
}
