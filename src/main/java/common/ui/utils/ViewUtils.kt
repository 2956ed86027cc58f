package common.ui.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

object ViewUtils {
    /** Shows the text, or the default; the view is hidden when there is nothing to show. */
    @JvmStatic
    fun setTextData(view: TextView?, text: CharSequence?, default: CharSequence?) {
        view ?: return
        val shown = if (text.isNullOrEmpty()) default else text
        view.text = shown
        view.visibility = if (shown.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Sets the text in the colour (a colour resource) and runs the action when it is tapped. */
    @JvmStatic
    fun setClickableText(text: String, view: TextView, colorRes: Int, onClick: () -> Unit) {
        val span = SpannableString(text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, colorRes)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = span
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sizes the view to width × width/ratio; the width is the given one (px) less the side margins
     * (in dp), or the view's own when none is given.
     */
    @JvmStatic
    fun setAspectRatioSize(view: View, ratio: Float, height: Int?, width: Int?, maxHeight: Int?, sideMarginDp: Int) {
        val margin = (sideMarginDp * view.resources.displayMetrics.density).toInt() * 2
        val w = (width ?: view.width) - margin
        if (w <= 0 || ratio <= 0f) return
        val lp = view.layoutParams ?: return
        lp.width = w
        lp.height = height ?: (w / ratio).toInt().let { if (maxHeight != null) minOf(it, maxHeight) else it }
        view.layoutParams = lp
    }
}
