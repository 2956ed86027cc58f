/*
 * Shows a single star built from three stacked icon views inflated from a layout: a background
 * fill, a foreground fill and a border. updateViews applies size as a pixel text size to all
 * three, and it uses ratio to choose which views are visible and how they are colored. ratio is
 * private and set only by showFilled and showEmpty, and each of these redraws at once. After
 * colors or size are changed from outside, updateViews must be called for the change to show.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.getPixelOffset
import kotlin.math.ceil

class RatingItemV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var ratio = 0.0
    var borderColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    var defaultColor = ContextCompat.getColor(context, R.color.sushi_white)
    var filledColor = ContextCompat.getColor(context, R.color.sushi_yellow_600)
    /**
     * Size in pixels, used as the text size of all three icons.
     */
    var size = getPixelOffset(context, R.dimen.star_icon_300).toFloat()
    private lateinit var bgIcon: ZIconFontTextView
    private lateinit var fgIcon: ZIconFontTextView
    private lateinit var borderIcon: ZIconFontTextView

    fun showFilled() {
        ratio = 1.0
        updateViews()
    }

    fun showEmpty() {
        ratio = 0.0
        updateViews()
    }

    fun updateViews() {

        bgIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        fgIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        borderIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

        when (ratio) {
            // Filled: only the foreground shows. Its width goes back to wrap content (-2), so a
            // width left from an earlier partial state does not clip it.
            1.0 -> {
                bgIcon.visibility = GONE
                fgIcon.visibility = VISIBLE
                borderIcon.visibility = GONE
                fgIcon.setTextColor(filledColor)
                val layoutParams = fgIcon.layoutParams
                layoutParams.width = -2
                fgIcon.layoutParams = layoutParams
            }

            // Empty: the background fill in defaultColor shows with the border outline over it.
            0.0 -> {
                bgIcon.visibility = VISIBLE
                fgIcon.visibility = GONE
                borderIcon.visibility = VISIBLE
                bgIcon.setTextColor(defaultColor)
                borderIcon.setTextColor(borderColor)
            }

            else -> {
                bgIcon.visibility = VISIBLE
                fgIcon.visibility = VISIBLE
                borderIcon.visibility = VISIBLE
                fgIcon.setTextColor(filledColor)
                bgIcon.setTextColor(defaultColor)
                borderIcon.setTextColor(borderColor)

                val layoutParams = fgIcon.layoutParams
                layoutParams.width = ceil(ratio * size).toInt()
                fgIcon.layoutParams = layoutParams
            }
        }
    }

    /**
     * Runs after the property initializers above. Inflation attaches the layout to this view, so
     * the lateinit icons are set before any public method can run.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_rating_item_v3, this)
        bgIcon = view.findViewById(R.id.bg_icon)
        fgIcon = view.findViewById(R.id.fg_icon)
        borderIcon = view.findViewById(R.id.border_icon)
    }
}
