/*
 * Handles the <u> tag by attaching a StyledSpan to a given range of the builder, using a fixed
 * style read from resources.
 */
package text.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.resources2.ResourceHelper
import app.ui.StyledSpan
import app.ui.TextStyle
import com.zomato.ui.atomiclib.R

class UnderlineParser : SpanHandler {
    override fun tag(): String = "<u>"

    /**
     * Built when the parser is constructed, so ResourceHelper.context must already be set;
     * otherwise the lateinit access throws.
     */
    private val spacingStyle: TextStyle = TextStyle(
        color = ContextCompat.getColor(ResourceHelper.context, R.color.sushi_white),
        size = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between_small).toFloat(),
        subSize = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between).toFloat(),
        strokeWidth = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width).toFloat(),
        space = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
    )

    override fun applySpan(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        // The span receives the whole builder's text, not just start..end, and the builder is
        // changed in place.
        val spanable: String = ssb.toString()
        ssb.setSpan(StyledSpan(spanable, spacingStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }
}
