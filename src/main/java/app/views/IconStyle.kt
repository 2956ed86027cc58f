package app.views

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.getPrimaryTextColor

/** Gives a header icon (e.g. a close button) the page's primary text colour. */
fun ZIconFontTextView.applyIconStyle() {
    setTextColor(context.getPrimaryTextColor())
}
