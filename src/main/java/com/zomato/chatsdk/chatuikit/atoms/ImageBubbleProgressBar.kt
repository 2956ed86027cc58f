/*
 * Draws a white, stroked overlay that shows one of three icons and, in the stop state only, an
 * indeterminate spinner tinted with the progress colour. The constructor inflates the layout,
 * reads the starting icon from the icon_font XML attribute, then applies the colour and the icon.
 * Callers later switch state through setIcon and recolour through setProgressForegroundColor. The
 * progress bar and icon view are looked up once after inflation and reused by every later call.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.resources2.ResourceHelper
import com.zomato.chatsdk.chatuikit.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import androidx.core.content.ContextCompat

class ImageBubbleProgressBar @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, i: Int = 0
): FrameLayout(ctx, attrs, i) {

    /**
     * Ordinal order matters: the icon_font attribute is read as an integer index into values(), so
     * 0 is download, 1 upload and 2 stop.
     */
    enum class Icon {
        DOWNLOAD_ICON, UPLOAD_ICON, STOP_ICON
    }

    private var progressBar: ProgressBar? = null
    private var iconView: ZIconFontTextView? = null
    private var progressColor: Int = ContextCompat.getColor(ctx, R.color.z_red)
    private var icon: Icon = Icon.DOWNLOAD_ICON

    init {
        // -1 is MATCH_PARENT for both width and height, so the overlay fills its parent.
        layoutParams = LayoutParams(-1,-1)
        setStrokedBackground(
            this,
            ContextCompat.getColor(ctx, R.color.sushi_white),
            ContextCompat.getColor(ctx, R.color.sushi_white),
            getPixelOffset(context, R.dimen.corner_stroke_one),
        )
        inflate(ctx, R.layout.layout_image_bubble_progress_bar,this)
        progressBar = findViewById(R.id.progressBar)
        iconView = findViewById(R.id.icon)
        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.ImageBubbleProgressBar)
        try {
            // When the attribute is absent, the current ordinal is used, so the default stays
            // DOWNLOAD_ICON.
            icon = Icon.values()[typedArray.getInt(R.styleable.ImageBubbleProgressBar_icon_font, icon.ordinal)]
        } finally {
            typedArray.recycle()
        }
        // Applies the default red tint to the spinner before any caller sets a colour.
        setProgressForegroundColor(progressColor)
        setIcon(icon)
    }


    /**
     * A null or unresolved colour is ignored and the previous tint kept; otherwise the colour is
     * stored and applied through the private Int overload.
     */
    fun setProgressForegroundColor(color: ColorData?) {
        val colorInt = getColorFromData(context, color)
        colorInt?.let {
            progressColor = colorInt
            setProgressForegroundColor(progressColor)
        }

    }

    /**
     * Only the stop state shows the spinner and uses the smaller size_4 glyph; download and upload
     * use size_6 and hide the spinner.
     */
    fun setIcon(icon: Icon) {
        when(icon) {
            Icon.DOWNLOAD_ICON -> {
                iconView?.setTextSize(getPixelOffset(context, R.dimen.size_6).toFloat())
                iconView?.setIconData(getDownloadIconData())
                progressBar?.visibility = View.GONE
            }
            Icon.UPLOAD_ICON -> {
                iconView?.setTextSize(getPixelOffset(context, R.dimen.size_6).toFloat())
                iconView?.setIconData(getUploadIconData())
                progressBar?.visibility = View.GONE
            }
            Icon.STOP_ICON -> {
                iconView?.setTextSize(getPixelOffset(context, R.dimen.size_4).toFloat())
                iconView?.setIconData(getStopIconData())
                progressBar?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Tints only the indeterminate drawable, which is the one the spinner draws while shown.
     */
    private fun setProgressForegroundColor(color: Int) {
        progressBar?.indeterminateDrawable?.setTintList(ColorStateList.valueOf(color))
    }


    /**
     * Glyph text is read through the app-wide ResourceHelper context rather than this view's
     * context.
     */
    private fun getDownloadIconData(): ZIconData {
        return ZIconData.create(
            text = ResourceHelper.context.resources.getString(R.string.icon_font_download),
            fontColor = R.color.sushi_grey_700
        )!!
    }

    private fun getUploadIconData(): ZIconData {
        return ZIconData.create(
            text = ResourceHelper.context.resources.getString(R.string.icon_font_upload),
            fontColor = R.color.sushi_grey_700
        )!!
    }

    /**
     * The stop glyph is a square box in lighter grey_300, while the download and upload glyphs use
     * grey_700.
     */
    private fun getStopIconData(): ZIconData {
        return ZIconData.create(
            text = ResourceHelper.context.resources.getString(R.string.icon_font_square_box),
            fontColor = R.color.sushi_grey_300
        )!!
    }
}
