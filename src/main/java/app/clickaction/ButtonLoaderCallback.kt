package app.clickaction

import android.view.View
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * Progress of a click action started from a button: while the action runs the button is hidden
 * and its loader shown; when it ends the button comes back.
 */
class ButtonLoaderCallback(private val button: ZButton?, private val loader: ZProgressView?) {

    fun onStarted() {
        button?.visibility = View.INVISIBLE
        loader?.visibility = View.VISIBLE
    }

    fun onFinished() {
        loader?.visibility = View.GONE
        button?.visibility = View.VISIBLE
    }
}
