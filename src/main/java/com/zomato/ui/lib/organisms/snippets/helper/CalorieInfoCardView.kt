/*
 * Displays a card with a title and subtitle that can switch between a small and a medium size. The
 * constructor inflates the layout, finds both text views and applies the small size. setData fills
 * the text and background, or hides the card when given null. setType restyles the text, turns the
 * card into a circle of the chosen size and reports that size to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.TextImageTagData
import kotlin.math.max

class CalorieInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    enum class Size {
        SMALL, MEDIUM
    }

    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    /**
     * Called only from setType, and only when the card already has layout params.
     */
    var listener: SizeChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.calorie_info_card_layout, this, true)
        titleView = findViewById(R.id.imageTagTitle)
        subtitleView = findViewById(R.id.imageTagSubtitle)

        foregroundGravity = Gravity.CENTER
        cardElevation = context.getPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
        // During construction the view normally has no layout params yet, so only the text styling
        // takes effect here.
        setType(Size.SMALL)
    }

    fun setData(data: TextImageTagData?) {
        // A null value hides the card, and the existing text and color are left unchanged.
        if (data == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        val title = data?.title?.text
        val subtitle = data?.subtitle?.text
        // The text is replaced only when at least one of the two is non-null, so if both are null
        // the previous text stays.
        if (title != null || subtitle != null) {
            titleView?.text = title
            subtitleView?.text = subtitle
        }

        // Uses the window background color when the tag color is missing or cannot be resolved.
        val bgColorInt = context.getColorFromData(data?.tagColorData) ?: context.getWindowBackgroundColor()
        setCardBackgroundColor(bgColorInt)
    }

    fun setType(size: Size) {
        // ZTextView text type ids
        titleView?.setTextViewType(if (size == Size.SMALL) 34 else 35)
        subtitleView?.setTextViewType(21)
        val textSizeRes = if (size == Size.SMALL) R.dimen.sushi_textsize_050 else R.dimen.sushi_textsize_100
        subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeRes))

        // The side length is in dp and is scaled by the system density, for example SMALL at
        // density 3 gives 40 × 3 = 120 px.
        val size = if (size == Size.SMALL) 40 else 46
        val pixelValue = (size * Resources.getSystem().displayMetrics.density).toInt()

        val params = layoutParams
        if (params != null) {
            params.height = pixelValue
            params.width = pixelValue
            layoutParams = params
            // Half the side length makes the card a circle, for example a 60 px radius for a 120
            // px card.
            radius = (max(pixelValue, pixelValue) / 2).toFloat()
            listener?.onSizeChanged(pixelValue, pixelValue)
        }
    }

    interface SizeChangeListener{
        fun onSizeChanged(width:Int,height:Int)
    }
}
