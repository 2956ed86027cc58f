package app.spans

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.annotation.ColorInt

/** Draws the phrase it covers ([text]) in [color], to stand out from the text around it. */
class HighlightSpan(@ColorInt private val color: Int, text: String?) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
    }
}
