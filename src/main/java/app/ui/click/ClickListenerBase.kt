package app.ui.click

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through per interval: clicks that come sooner than
 * [interval] milliseconds after the last accepted one are dropped.
 */
abstract class ClickListenerBase(private val interval: Long = DEFAULT_INTERVAL) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onDebouncedClick(v)
    }

    /** Runs for each click let through. */
    abstract fun onDebouncedClick(v: View?)

    companion object {
        const val DEFAULT_INTERVAL = 500L
    }
}
