package com.zomato.ui.android.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.io.Serializable

/**
 * A full-width call-to-action button: a title, and a spinner that replaces the title while the
 * action it started is running.
 */
class WideButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val progressView = ProgressBar(context).apply { visibility = View.GONE }

    init {
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows the spinner instead of the title (and blocks taps) while [show] is true. */
    fun showProgress(show: Boolean) {
        progressView.visibility = if (show) View.VISIBLE else View.GONE
        titleView.visibility = if (show) View.INVISIBLE else View.VISIBLE
        isClickable = !show
    }

    /** The button's text. */
    fun setButtonText(text: CharSequence?) {
        titleView.text = text
    }

    /** What a wide button shows: title, subtitle and icon; [identifier] tells its taps apart. */
    class Data(var title: String?, var subtitle: String?, val icon: String?) : Serializable, app.base.items.SearchItem {
        var identifier: Int = 0
        var bgColor: Int = android.graphics.Color.BLACK
        var deeplink: String? = null
        override fun getType(): Int = app.membership.plans.rv.PlanRowTypes.WIDE_BUTTON
    }

    /** Told about taps on a wide button: its identifier and the deeplink it carries, if any. */
    interface Interaction {
        fun onWideButtonClicked(identifier: Int, s: String?)
    }

    /** Where a plan page's wide button sits: in the list, or stuck to the bottom. */
    enum class WideButtonIdentifier(val type: Int) {
        PLAN_LIST(1),
        PLAN_STICKY(2)
    }
}
