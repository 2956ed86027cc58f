/*
 * Truncates long text with a tappable tail label and gives text views a press-dim effect.
 * setTruncatedText shortens the text, adds an ellipsis and appends clickableText with a red
 * ClickableSpan that calls the given listener. enableTouchAlpha installs AlphaTouchListener, which
 * fades the view while it is pressed and fires its click on release.
 */
package app.location.snippet2

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.util2.SpanFactory
import com.zomato.ui.lib.R

class ClickableTextHelper {
    companion object {
        fun setTruncatedText(textView: TextView, text: CharSequence, clickableText: String, maxChar: Int, tailTextClickListener: View.OnClickListener) {
            val color = ContextCompat.getColor(textView.context, R.color.sushi_red_500)
            // Empty text leaves whatever the view already shows untouched.
            if (!TextUtils.isEmpty(text)) {
                // Truncates only when a tail label exists and the text is strictly longer than
                // maxChar. With maxChar 100, a 120-character text becomes its first 100 characters
                // plus "..." and the label, while a 100-character text is shown whole. maxChar
                // must not be negative, or subSequence throws.
                if (!TextUtils.isEmpty(clickableText) && text.length > maxChar) {
                    // LinkMovementMethod routes taps to the ClickableSpan; without it the tail
                    // label would not respond.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    val span: ClickableSpan = SpanFactory.createClickableSpan(color, tailTextClickListener)
                    textView.text = SpanFactory.appendClickableText(TextUtils.concat(text.subSequence(0, maxChar), "..."), clickableText, null, span)
                } else textView.text = text
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        fun enableTouchAlpha(textView: TextView){
            textView.setOnTouchListener(AlphaTouchListener(textView))
        }

        class AlphaTouchListener(private val textView: TextView): View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (v == null) return true
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        textView.alpha = 0.65F
                    }
                    MotionEvent.ACTION_MOVE -> {
                        textView.alpha = 0.65F
                    }
                    MotionEvent.ACTION_UP -> {
                        textView.alpha = 1f
                        v.performClick()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        textView.alpha = 1f
                    }
                }
                // Returning true consumes every event, so the click happens only through the
                // performClick call on ACTION_UP. ACTION_CANCEL restores full opacity without
                // clicking.
                return true
            }
        }
    }
}
