package com.application.zomato.nitro.home.timer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** One two-digit block of a countdown (hours, minutes or seconds). */
class TimerViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    /** Shows [value] with at least two digits (7 as 07). */
    fun setDigits(value: Int) {
        text = String.format("%02d", value)
    }

    fun setDigitBgColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setDigitColor(color: Int) {
        setTextColor(color)
    }
}
