/*
 * Makes the given view clickable again whenever it runs.
 */
package app.restaurant.contact

import android.view.View

class ClickableEnabler(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
