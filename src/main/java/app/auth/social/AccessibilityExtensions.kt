package app.auth.social

import android.view.View
import androidx.core.view.ViewCompat

/** Announces the view as a heading to screen readers. */
fun View.markAsTitle() {
    ViewCompat.setAccessibilityHeading(this, true)
}

/** The text screen readers speak for the view. */
fun View.setTalkbackText(text: CharSequence?) {
    contentDescription = text
}
