package com.zomato.ui.android.nitro.textViewNew

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.android.R
import com.zomato.ui.atomiclib.atom.ZTextView
import app.resources3.ResourceUtils

/**
 * The app's plain text view.
 */
open class NitroTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Applies a text style type: the units digit picks the size (as for ZTextView), -1 leaves the
     * text as it is.
     */
    fun setTextViewType(type: Int) {
        if (type != -1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(type)).toFloat())
        }
    }

    /** Text colour by colour type (see [getColorForType]). */
    fun setTextColorType(type: Int) {
        textColorType = type
        setTextColor(getColorForType(type))
    }

    /** The last colour type set (0 until one is). */
    private var textColorType: Int = 0

    /** Applies the colour of the current colour type again. */
    fun updateTextColor() {
        setTextColor(getColorForType(textColorType))
    }

    companion object {
        /** Colour of a text colour type: 0 is the primary text colour, any other type the secondary one. */
        @JvmStatic
        fun getColorForType(type: Int): Int =
            ResourceUtils.getColor(if (type == 0) R.color.sushi_grey_900 else R.color.sushi_grey_500)
    }

    /** Gets the deeplinks of links tapped in this text (see DeeplinkClickListener); none by default. */
    @JvmField
    var deeplinkListener: DeeplinkListener? = null

    interface DeeplinkListener {
        fun fireDeeplink(deeplink: String?)
    }
}
