/*
 * Draws a row of five numbered star chips that show a 1–5 rating and let the user pick one.
 * setSize, called at the end of the init block once attributes are read, picks one of four
 * dimension presets, inflates the star views and stores them in starViews in order. Every
 * assignment to rating, from setData, a tap or directly, goes through its setter into
 * refreshStars. refreshStars restyles each stored star against the current rating and the
 * ratingData colours. Taps ask ratingListener first and move the rating only when it does not
 * refuse.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setIconStyle
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.StarRatingData

class ZStarRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {
    /**
     * Source of the optional selected colours used by refreshStars; setData replaces it, and a
     * null argument leaves the old value in place.
     */
    var ratingData: StarRatingData? = null

    /**
     * Size preset last built by setSize; it is null until the first build, so that first call
     * never returns early.
     */
    var starSize: Int? = null
    /**
     * Star chips in display order, with star n at index n - 1. setSize fills it, and refreshStars
     * reads it with getOrNull, so a shorter list just leaves the missing stars unstyled.
     */
    var starViews = ArrayList<View>(5)
    /**
     * Holds a dimension resource id, not pixels; setSize resolves it with getPixelOffset when it
     * sizes the star icon.
     */
    var iconSize: Int = R.dimen.size_10_point_five
    /**
     * Also a resource id, resolved to pixels for the number's text size.
     */
    var textSize: Int = R.dimen.dimen_17
    var starSpacing = 0
    var minStarWidth = 0
    var minStarHeight = 0
    var horizontalPadding = 0
    var verticalPadding = 0
    /**
     * cornerRadius and iconPadding hold resource ids that are resolved where they are used, while
     * the fields above hold pixel values read in init or setSize.
     */
    var cornerRadius = 0
    var iconPadding = 0

    private var filledColor = ContextCompat.getColor(context, R.color.sushi_yellow_500)
    var emptyColor = ContextCompat.getColor(context, R.color.sushi_grey_500)

    /**
     * The setter redraws on every assignment, including the one in init, which runs while
     * starViews is still empty and so changes no view.
     */
    var rating: Int = 0
        set(value) {
            field = value
            refreshStars()
        }
    //region Formatters
    fun colorForRating(value: Int): Int {
        // Maps a rating to its fallback chip colour; any value outside 1..5, such as 0 or 6, falls
        // back to grey.
        return when (value) {
            1 -> ContextCompat.getColor(context, R.color.sushi_red_500)
            2 -> ContextCompat.getColor(context, R.color.sushi_red_400)
            3 -> ContextCompat.getColor(context, R.color.sushi_yellow_600)
            4 -> ContextCompat.getColor(context, R.color.sushi_green_600)
            5 -> ContextCompat.getColor(context, R.color.sushi_green_800)
            else -> ContextCompat.getColor(context, R.color.sushi_grey_500)
        }
    }



    // Stars above the rating are drawn empty; the others take the rating's colours,
    // with the star at the rating itself using the selected text colour.
    fun refreshStars() {
        // Example for rating 3: stars 4 and 5 take the empty branch. Stars 1 and 2 take the filled
        // branch with the background colour as their text colour. Star 3 takes the filled branch
        // with selectedTextColor, or white. A rating of 0 or less leaves all five stars empty.
        for (i in 1..5) {
            val view = starViews.getOrNull(i - 1)
            if (i > rating) {
                starViews.getOrNull(i - 1)?.apply {
                    findViewById<ZTextView>(R.id.text)?.text = i.toString()
                    findViewById<ZIconFontTextView>(R.id.icon)?.apply {
                        text = this.resources.getString(R.string.icon_font_star_fill)
                        setTextColor(emptyColor)
                    }
                    findViewById<ZTextView>(R.id.text)?.setTextColor(emptyColor)
                    // Empty stars are styled with white, the resolved corner radius, emptyColor
                    // and the pico spacing as the width.
                    setIconStyle(
                        this,
                        ContextCompat.getColor(this.context, R.color.sushi_white),
                        this.context.resources.getDimension(cornerRadius),
                        emptyColor,
                        this.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    )
                }
            }

            // Filled colours fall back to colorForRating of the whole rating, not of i, so every
            // filled star shares one colour. With a rating above 5, no star equals i and all of
            // them use the grey fallback.
            if (i <= rating && view != null) {
                val selectedTextColor =
                    if (i != rating) {
                        view.context?.getColorFromData(ratingData?.selectedBgColorData) ?: colorForRating(rating)
                    } else {
                        view.context?.getColorFromData(ratingData?.selectedTextColor)
                            ?: ContextCompat.getColor(view.context, R.color.sushi_white)
                    }

                view.apply {
                    findViewById<ZTextView>(R.id.text)?.text = i.toString()
                    findViewById<ZIconFontTextView>(R.id.icon)?.apply {
                        text = this.resources.getString(R.string.icon_font_star_fill)
                        setTextColor(selectedTextColor)
                    }
                    findViewById<ZTextView>(R.id.text)?.setTextColor(selectedTextColor)
                    // Background and border each use their own ratingData colour when present,
                    // drawn with the border_stroke_width width.
                    setIconStyle(
                        this,
                        view.context?.getColorFromData(ratingData?.selectedBgColorData) ?: colorForRating(rating),
                        this.context.resources.getDimension(cornerRadius),
                        view.context?.getColorFromData(ratingData?.selectedBorderColorData) ?: colorForRating(rating),
                        this.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
                    )
                }
            }
        }
    }

    //endregion
    //region Setters
    fun setFilledColor(color: Int) {
        filledColor = color
        refreshStars()
    }

    var ratingListener: OnRatingChangeListener? = null

    interface OnRatingChangeListener {
        /**
         * @return `true` if the tapped rating should be applied to the bar
         */
        fun onRatingChange(value: Int): Boolean
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        ratingListener = listener
    }

    /**
     * Wraps a Kotlin lambda in the interface, so both overloads store the same kind of
     * ratingListener.
     */
    fun setOnRatingChangeListener(listener: (Int) -> Boolean) {
        setOnRatingChangeListener(object : OnRatingChangeListener {
            override fun onRatingChange(value: Int): Boolean {
                return listener(value)
            }
        })
    }

    /**
     * Pushes the flag to every existing star as well as the bar, since taps land on the star
     * views; stars built later copy the bar's flag in setSize.
     */
    override fun setClickable(clickable: Boolean) {
        for (view in starViews) {
            view.isClickable = clickable
        }
        super.setClickable(clickable)
    }

    /**
     * ratingData is assigned before rating because the rating setter redraws at once and must see
     * the new colours. A null value shows as 0, with all stars empty, while null data only hides
     * the bar.
     */
    fun setData(data: StarRatingData?) {
        if (data != null) {
            visibility = View.VISIBLE
            ratingData = data
            rating = data.value ?: 0
        } else {
            visibility = View.GONE
        }
    }

    fun setSize(size: Int) {
        // Returns early for a repeated size, so the existing stars keep their listeners and
        // clickable state; any other size rebuilds all five.
        if (starSize != null && starSize == size) {
            return
        }
        starViews.clear()
        removeAllViews()
        starSize = size

        // Presets 0 and 1 differ only in spacing, icon size and text size, and presets 2 and 3
        // differ only in their paddings. Any other value skips the when and keeps the previous
        // dimensions.
        when (size) {
            0 -> {
                starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                minStarWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
                minStarHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
                horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                cornerRadius = R.dimen.sushi_spacing_macro
                iconPadding = R.dimen.sushi_spacing_nano
                iconSize = R.dimen.size_10_point_five
                textSize = R.dimen.dimen_17
            }
            1 -> {
                starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                minStarWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
                minStarHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
                horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                cornerRadius = R.dimen.sushi_spacing_macro
                iconPadding = R.dimen.sushi_spacing_nano
                iconSize = R.dimen.size_9
                textSize = R.dimen.dimen_13
            }
            2 -> {
                iconSize = R.dimen.sushi_spacing_macro
                textSize = R.dimen.dimen_12
                starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                minStarWidth = resources.getDimensionPixelOffset(R.dimen.dimen_12)
                minStarHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                cornerRadius = R.dimen.sushi_spacing_micro
                iconPadding = R.dimen.sushi_spacing_nano
            }
            3 -> {
                iconSize = R.dimen.sushi_spacing_macro
                textSize = R.dimen.dimen_12
                starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                minStarWidth = resources.getDimensionPixelOffset(R.dimen.dimen_12)
                minStarHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                cornerRadius = R.dimen.sushi_spacing_micro
                iconPadding = R.dimen.sushi_spacing_nano
            }
        }

        for (n in 1..5) {
            // Not attached here; all stars are added together after the loop.
            val starView = LayoutInflater.from(context)?.inflate(R.layout.z_star_rating_item, this, false)
            starView?.apply {
                val layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // A right margin on every star, the last one included, makes the gap between
                // chips.
                layoutParams.setMargins(0, 0, starSpacing, 0)
                this.layoutParams = layoutParams
                this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                minimumWidth = minStarWidth
                minimumHeight = minStarHeight
                findViewById<ZTextView>(R.id.text)?.text = n.toString()
                findViewById<ZIconFontTextView>(R.id.icon)?.apply {
                    text = this.resources.getString(R.string.icon_font_star_fill)
                    setPadding(this.context.getPixelOffset(iconPadding), 0, 0, 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getPixelOffset(iconSize).toFloat())
                }
                findViewById<ZTextView>(R.id.text)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.context.getPixelOffset(textSize).toFloat(),
                )
                findViewById<ZTextView>(R.id.text)?.setTextColor(emptyColor)
                // Captures n, so each chip reports its own number.
                setOnClickListener {
                    // A missing listener yields null, which is not false, so the tap applies
                    // directly; only an explicit false blocks the change.
                    if (ratingListener?.onRatingChange(n) != false) {
                        rating = n
                        // This runs only when the listener accepted, so ratingData.value follows
                        // the shown rating.
                        ratingData?.value = n
                    }
                }
                // Copies the bar's flag because setClickable only reaches the stars that exist
                // when it is called.
                isClickable = this@ZStarRatingBar.isClickable
            }
            starView?.apply { starViews.add(this) }
        }
        // Attached after the loop, then redrawn so the new chips reflect the current rating.
        starViews.forEach { addView(it) }
        refreshStars()
    }

    companion object {}

    init {
        // These defaults match preset 0, so the fields hold values even before setSize runs.
        starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        minStarWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
        minStarHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
        horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        cornerRadius = R.dimen.sushi_spacing_macro
        iconPadding = R.dimen.sushi_spacing_nano

        // attrs may be null; the array is recycled below once every attribute has been read.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ZStarRatingBar, defStyleAttr, defStyleRes)
        filledColor = arr.getInt(R.styleable.ZStarRatingBar_filledColor, filledColor)
        emptyColor = arr.getInt(R.styleable.ZStarRatingBar_emptyColor, emptyColor)
        // The preset defaults to 0 when the attribute is absent.
        val size = arr.getInt(R.styleable.ZStarRatingBar_starSize, 0)
        rating = arr.getColor(R.styleable.ZStarRatingBar_rating, 0)
        isClickable = arr.getBoolean(R.styleable.ZStarRatingBar_android_clickable, true)
        arr.recycle()
        // Runs last, so the stars are built with the clickable flag and the rating read above.
        setSize(size)
    }
}
