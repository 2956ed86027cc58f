package app.search.listeners

import android.view.View

/**
 * Click listener that does nothing.
 */
object NoOpClickListener : View.OnClickListener {
    /**
     * Setting this still makes a view clickable, but clicks do nothing.
     */
    override fun onClick(v: View) {
    }
}
