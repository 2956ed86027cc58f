/*
 * Shows a fixed number of image slots side by side in a LinearLayout, each image inside its own
 * bordered FrameLayout. The constructor reads the XML attributes into sizes, spacing, stroke and
 * slot count, then builds every slot hidden. setData walks the slots in order and pairs each slot
 * index with the same index in the provider's image list. Each slot that has an image is resized,
 * styled and shown, and the rest are hidden. The slot count is fixed at construction, so images
 * beyond it in the data are never shown.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.R
import app.ui.rv.data.ImagesProvider
import app.auth.social.ListUtils

class ZMultipleStackedImageView : LinearLayout {
    /*
     * Here images are interpreted as Images which are clustered together
     *  in some fixed area
     * */

    val ctx: Context
    /**
     * One entry per slot, in left-to-right order: first is the frame added to this layout, second
     * is the image inside it. It is filled once in the constructor and only read afterwards.
     */
    private var pairs: MutableList<Pair<FrameLayout, ZRoundedImageView>> = mutableListOf()
    /**
     * Property initializers run before the constructor body, so these resource defaults are
     * already in place when setupAttributes uses them as fallbacks.
     */
    private var itemSpacing: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    /**
     * Slot count. A value below 1 from XML makes the constructor loop build no slots, and setData
     * then does nothing.
     */
    private var maxImages = 1
    private var imageWidth = context.resources.getDimensionPixelOffset(R.dimen.size_52)
    private var imageHeight = context.resources.getDimensionPixelOffset(R.dimen.size_52)
    private var strokeWidth: Int =
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    private var strokeColor: Int = ContextCompat.getColor(context, R.color.sushi_white)

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(ctx, attrs, defStyleAttr) {
        this.ctx = ctx
        val attrsArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ZMultipleStackedImageView, defStyleAttr, 0
        )
        setupAttributes(attrsArray)
        // The array is recycled only after setupAttributes has copied every value out of it.
        attrsArray.recycle()
        pairs.clear()
        for (i in 1..maxImages) {
            val imageView = ZRoundedImageView(ctx)
            val frameLayout = FrameLayout(ctx).apply {
                layoutParams = LayoutParams(imageWidth, imageHeight).apply {
                    gravity = Gravity.CENTER
                }
            }
            imageView.layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }

            if(i > 1) frameLayout.setMargins(left = itemSpacing)
            frameLayout.addView(imageView)
            // z is 1/i: slot 1 gets 1, slot 2 gets 0.5 and slot 3 about 0.33, so earlier slots
            // draw over later ones wherever they overlap.
            frameLayout.z = 1f * (1f/i)
            pairs.add(Pair(frameLayout, imageView))
            addView(frameLayout)
            // Slots start hidden and only become visible in setData.
            frameLayout.visibility = View.GONE
        }
    }

    private fun setupAttributes(attrsArray: TypedArray) {
        imageWidth = attrsArray.getDimensionPixelOffset(
            R.styleable.ZMultipleStackedImageView_zstackedimages_image_width, imageWidth)
        imageHeight = attrsArray.getDimensionPixelOffset(
            R.styleable.ZMultipleStackedImageView_zstackedimages_image_height, imageHeight)
        itemSpacing = attrsArray.getDimensionPixelOffset(
            R.styleable.ZMultipleStackedImageView_zstackedimages_item_spacing, itemSpacing)
        maxImages =
            attrsArray.getInteger(R.styleable.ZMultipleStackedImageView_zstackimages_max_images, 1)
        strokeWidth = attrsArray.getDimensionPixelOffset(
            R.styleable.ZMultipleStackedImageView_zstackimages_image_stroke_width, strokeWidth)
        strokeColor = attrsArray.getColor(
            R.styleable.ZMultipleStackedImageView_zstackimages_stroke_color, strokeColor)
    }

    /**
     * A null provider leaves every slot as it was, so images shown by an earlier call stay on
     * screen.
     */
    fun setData(data: ImagesProvider?) {
        if(data != null) {
            pairs.forEachIndexed { index, it ->
                val imageData = data.images?.let { images -> ListUtils.getSafely(images, index) }
                val imageView = it.second
                val frameLayout = it.first

                val width = imageData?.width?.dpToPxInt()
                // Height is derived from width and aspect ratio: a width that converts to 120 px
                // with aspectRatio 1.5 gives a height of 80. Without a width, imageHeight is used
                // only for the radius, and the frame keeps its current size.
                val height = if(width != null) (width / (imageData?.aspectRatio?: 1f)).toInt()
                else imageHeight
                val radius: Float
                when(imageData?.type) {
                    // A circle uses half the height as its radius, so the 80 px example gets 40f.
                    ImageType.CIRCLE -> radius = height/2f
                    ImageType.SHEET -> radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
                    else -> radius = context.resources.getDimension(R.dimen.sushi_spacing_femto)
                }
                val bgColor: Int = getColorFromData(context,imageData?.bgColor)
                        ?: context.getWindowBackgroundColor()

                if(imageData != null) {
                    if(width != null) {
                        // New layout params carry no margin, so the left spacing is applied again
                        // to every slot after the first.
                        frameLayout.layoutParams = LayoutParams(width, height)
                        if(index >= 1) frameLayout.setMargins(left = itemSpacing)
                    }
                    imageView.setImageData(data.images?.let { images -> ListUtils.getSafely(images, index) })
                    frameLayout.setBackgroundWithCornersAndStroke(bgColor,
                        floatArrayOf(radius,radius,radius,radius,radius,radius,radius,radius),
                    strokeColor, strokeWidth)
                    frameLayout.visibility = View.VISIBLE
                } else {
                    // Slots with no image at their index are hidden, so the visible count follows
                    // the data.
                    frameLayout.visibility = View.GONE
                }
            }
        }
    }
}
