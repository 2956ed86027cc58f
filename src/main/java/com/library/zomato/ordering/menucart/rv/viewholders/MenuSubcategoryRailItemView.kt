/*
 * Renders one item of a horizontal subcategory rail: a circular image inside a rounded container,
 * with a title split across two text views, styled as selected or unselected. setData binds a
 * whole item and resets the image to its resting pose before animating toward the target state
 * after a delay. applyPayload restyles an item that is already bound, for a selection change, and
 * animates with no delay. Both methods share the lazily built backgrounds, the colors and the
 * scale and translation constants. The constructor inflates the layout before any view lookup and
 * sends clicks to the optional Interaction with the most recently set data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.splitTextIntoLines

import app.auth.social.ListUtils
import app.ui.rv.DataSettable

class MenuSubcategoryRailItemView : ConstraintLayout, DataSettable<MenuSubcategoryRailItemData> {
    /**
     * Stored even when null, so a click after a null bind reports null.
     */
    var currentData: MenuSubcategoryRailItemData? = null
    val interaction: Interaction?
    private val selectedColor by lazy {
        context.resources.getColor(R.color.sushi_red_050)
    }
    private val unselectedColor by lazy {
        context.resources.getColor(R.color.sushi_grey_100)
    }
    private val selectedScale = 1.2f
    private val unselectedScale = 1.0f
    /**
     * Both translation values are read while the view is constructed; the image animates between
     * them as selection changes.
     */
    private val selectedTranslationY = context.resources.getDimension(R.dimen.sushi_spacing_base)
    private val unselectedTranslationY = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    private val animationDuration = 250L
    private val animationDelay = 200L

    private val cornerRadius by lazy {
        context.resources.getDimension(R.dimen.size_54)
    }
    /**
     * The first access builds the drawable through setRoundedBackground on the inflated image
     * container and caches it. Later binds reuse this same instance.
     */
    private val selectedImageBackground: GradientDrawable by lazy {
        val container = findViewById<FrameLayout>(R.id.imageContainer)
        container.setRoundedBackground(selectedColor, cornerRadius)
    }
    private val unselectedImageBackground: GradientDrawable by lazy {
        val container = findViewById<FrameLayout>(R.id.imageContainer)
        container.setRoundedBackground(unselectedColor, cornerRadius)
    }

    override fun setData(data: MenuSubcategoryRailItemData?) {
        currentData = data
        // A null item is recorded, but the views keep whatever they showed before.
        if (data == null) return
        // Resetting to the unselected pose first means a recycled view that was left scaled up
        // still animates from rest. For a selected item the image then grows to 1.2x after 200 ms,
        // over 250 ms.
        findViewById<ZCircularImageView>(R.id.image).apply {
            scaleX = unselectedScale
            scaleY = unselectedScale
            translationY = unselectedTranslationY
        }

        findViewById<ZCircularImageView>(R.id.image).loadZImageData(data.imageData)

        val imageContainer = findViewById<FrameLayout>(R.id.imageContainer)
        imageContainer.background =
            if (data.isSelected) selectedImageBackground else unselectedImageBackground
        animateImageScale(data.isSelected, animationDelay)

        val title = data.title
        val isSelected = data.isSelected

        if (title == null) {
            findViewById<ZTruncatedTextView>(R.id.title).visibility = View.GONE
            findViewById<ZTruncatedTextView>(R.id.titleSecondLine).visibility = View.GONE
        } else {
            // The text is cleared and both views are made visible again, because an earlier item
            // with a null title hid them.
            findViewById<ZTruncatedTextView>(R.id.title).text = ""
            findViewById<ZTruncatedTextView>(R.id.titleSecondLine).text = ""

            findViewById<ZTruncatedTextView>(R.id.title).visibility = View.VISIBLE
            findViewById<ZTruncatedTextView>(R.id.titleSecondLine).visibility = View.VISIBLE

            val textColor =
                if (isSelected) resources.getColor(MenuSubcategoryRailItemData.SELECTED_TEXT_COLOR_RES)
                else resources.getColor(MenuSubcategoryRailItemData.UNSELECTED_TEXT_COLOR_RES)

            val textViewType = if (isSelected) MenuSubcategoryRailItemData.SELECTED_TEXT_VIEW_TYPE else MenuSubcategoryRailItemData.UNSELECTED_TEXT_VIEW_TYPE

            findViewById<ZTruncatedTextView>(R.id.title).apply {
                setTextColor(textColor)
                setTextViewType(textViewType)
            }

            findViewById<ZTruncatedTextView>(R.id.titleSecondLine).apply {
                setTextColor(textColor)
                setTextViewType(textViewType)
            }

            // Measure the title with the text style to split it across the two text views
            val text = title.text.toString()
            // This is the width budget for each measured line. The paint copies the title's font
            // and the text size of its type, falling back to type 21 when the type is null, so the
            // split matches the rendered width.
            val pixels = context.resources.getDimension(R.dimen.size_68)
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            val textSize = resources.getDimension(ZTextView.getTextSizeDimenRes(title.type ?: 21));
            paint.typeface = ResourcesCompat.getFont(context, R.font.okra_semibold)
            paint.textSize = textSize

            val lines = splitTextIntoLines(text, pixels, paint)

            // A null result falls back to an empty string. Any line count other than one takes the
            // else branch, so every line after the first ends up in the second view.
            val firstLine = ListUtils.getSafely(lines, 0) ?: ""
            if (lines.size == 1) {
                findViewById<ZTruncatedTextView>(R.id.title).text = firstLine;
                findViewById<ZTruncatedTextView>(R.id.titleSecondLine).visibility = View.GONE
            } else {
                findViewById<ZTruncatedTextView>(R.id.title).text = firstLine;
                // The first line's length is dropped from the full text and the rest is trimmed.
                // For example, "Hot Beverages" with first line "Hot" leaves " Beverages", which
                // trims to "Beverages".
                findViewById<ZTruncatedTextView>(R.id.titleSecondLine).text =
                    text.drop(firstLine.length).trim()
            }
        }
    }

    fun animateImageScale(selected: Boolean, delay: Long) {
        findViewById<ZCircularImageView>(R.id.image).animate().apply {
                // A negative delay is clamped to zero.
                startDelay = delay.coerceAtLeast(0L)
                scaleX(if (selected) selectedScale else unselectedScale)
                scaleY(if (selected) selectedScale else unselectedScale)
                translationY(if (selected) selectedTranslationY else unselectedTranslationY)
                duration = animationDuration
            }
            .start()
    }

    /**
     * Only selection styling changes here. The text, the image and currentData are left untouched.
     */
    fun applyPayload(payload: MenuSubcategoryRailItemData.Payload) {
        val isSelected = payload.isSelected
        val textViewType = if (isSelected) MenuSubcategoryRailItemData.SELECTED_TEXT_VIEW_TYPE else MenuSubcategoryRailItemData.UNSELECTED_TEXT_VIEW_TYPE
        val textColor =
            if (isSelected) resources.getColor(MenuSubcategoryRailItemData.SELECTED_TEXT_COLOR_RES)
            else resources.getColor(MenuSubcategoryRailItemData.UNSELECTED_TEXT_COLOR_RES)

        findViewById<ZTruncatedTextView>(R.id.title).apply {
            setTextViewType(textViewType)
            setTextColor(textColor)
        }

        findViewById<ZTruncatedTextView>(R.id.titleSecondLine).apply {
            setTextViewType(textViewType)
            setTextColor(textColor)
        }

        findViewById<FrameLayout>(R.id.imageContainer).apply {
            background = if (isSelected) selectedImageBackground else unselectedImageBackground
        }
        // Zero delay, so the image reacts at once to a selection change.
        animateImageScale(isSelected, 0)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: Interaction? = null
    ) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction
        // This must run before any findViewById call in this class, including the ones inside the
        // lazy backgrounds.
        inflate(context, R.layout.layout_menu_subcategory_rail_item, this)
        // currentData is read when the click happens, so the listener always reports the latest
        // bind.
        setOnClickListener {
            interaction?.onItemClicked(currentData)
        }

        val imageContainer = findViewById<FrameLayout>(R.id.imageContainer)
        // The clip uses a size_44 radius, which differs from the size_54 radius of the background
        // drawables. clipToOutline is switched on inside getOutline, so clipping begins the first
        // time the outline is computed.
        imageContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.let {
                    outline?.setRoundRect(0, 0, it.width, it.height, context.resources.getDimension(R.dimen.size_44))
                    it.clipToOutline = true
                }
            }
        }
    }

    /**
     * Callbacks supplied through the constructor. Only onItemClicked is invoked from this view.
     */
    interface Interaction {
        fun onItemClicked(data: MenuSubcategoryRailItemData?)
        fun onItemLongClicked(data: MenuSubcategoryRailItemData?)
    }
}
