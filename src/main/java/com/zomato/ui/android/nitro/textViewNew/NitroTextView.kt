package com.zomato.ui.android.nitro.textViewNew

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.atom.ZTextView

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
}
