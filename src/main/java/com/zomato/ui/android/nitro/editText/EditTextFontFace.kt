package com.zomato.ui.android.nitro.editText

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView

/**
 * Draws the field's text in one of the app's font faces: 0 light, 1 regular, 2 medium,
 * 3 semibold, 4 bold, 5 extra bold (weights 300..800); before API 28, bold from semibold up.
 */
fun TextView.setFontFace(face: Int) {
    val weight = 300 + 100 * face.coerceIn(0, 5)
    typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(typeface, weight, false)
    } else {
        Typeface.create(typeface, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
    }
}
