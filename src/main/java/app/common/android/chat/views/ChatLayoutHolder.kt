package app.common.android.chat.views

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import userlogin.events.ClickListener

/**
 * The views of the chat launcher screen inside [root]: a loader while the chat opens, and an
 * error state with a retry once the user has left the chat.
 */
class ChatLayoutHolder(val root: FrameLayout) {

    /** The retry state: a short message; tapping it runs the refresh listener. */
    class ErrorView(root: FrameLayout) : LinearLayout(root.context) {
        val message = TextView(root.context).apply { text = "Tap to open the chat again" }

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            addView(message)
        }

        fun setOnRefreshClickListener(listener: ClickListener) {
            setOnClickListener { listener.onClick(it) }
        }
    }

    val loaderView = ProgressBar(root.context)
    val errorView = ErrorView(root)

    init {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        root.addView(loaderView, params)
        root.addView(errorView, FrameLayout.LayoutParams(params))
        errorView.visibility = View.GONE
    }

    /**
     * true: the chat was left, the loader hides and the retry state shows; false: the loader
     * shows while the chat opens.
     */
    fun setLoading(exited: Boolean) {
        loaderView.visibility = if (exited) View.GONE else View.VISIBLE
        errorView.visibility = if (exited) View.VISIBLE else View.GONE
    }
}
