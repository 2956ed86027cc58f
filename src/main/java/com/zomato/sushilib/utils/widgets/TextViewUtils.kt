package com.zomato.sushilib.utils.widgets

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Helpers for the kit's text views. */
object TextViewUtils {

    /** Tints the text view's compound drawables (its icons) with [tint]. */
    @JvmStatic
    fun applyDrawableTint(textView: TextView, tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
    }
}
