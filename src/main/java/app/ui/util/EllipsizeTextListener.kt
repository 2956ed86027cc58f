/*
 * On its first layout change, fits a text view's text to its width using the isTextFittingToWidth
 * check, possibly adding viewMore, then removes itself so it runs only once.
 */
package app.ui.util

import android.view.View
import app.auth.social.isTextFittingToWidth
import com.zomato.ui.atomiclib.atom.ZTextView

class EllipsizeTextListener(
    private val textView: ZTextView,
    private val viewMoreRect: Int,
    private val addressRect: Int,
    private val viewMore: String,
    newLine: String?): View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int) {
        var theText = textView.text.toString()

        val availWidth = textView.width

        // If the full text fails the check (it fits), the suffix is appended and the listener is
        // removed.
        if (!theText.isTextFittingToWidth(availWidth, textView.textSize, viewMoreRect, addressRect)
        ) { textView.text = theText + viewMore; textView.removeOnLayoutChangeListener(this); return }

        // Each pass drops the last character and any trailing spaces, until the check turns false.
        while (theText.isTextFittingToWidth(availWidth, textView.textSize, viewMoreRect, addressRect)
        ) theText = theText.substring(0, theText.length - 1).trim()

        (theText.length - viewMore.length - 10).takeIf{it > 0 }?.also {
            // Cuts a further viewMore.length + 10 characters before adding "..." and viewMore, so
            // 50 characters with a 9-character viewMore keep 31. If that count is not positive,
            // the shortened text is set with no suffix.
            theText = theText.substring(0, it).trim() + "..." + viewMore
        }

        textView.text = theText
        textView.removeOnLayoutChangeListener(this)
    }
}
