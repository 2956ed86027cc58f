package com.zomato.ui.android.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The app's main action button; while loading it shows a spinner and takes no taps.
 */
open class ZUKButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val button = Button(context, attrs)
    private val loader = ProgressBar(context)

    init {
        button.id = View.NO_ID
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        loader.visibility = View.GONE
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setLoading(loading: Boolean) {
        loader.visibility = if (loading) View.VISIBLE else View.GONE
        button.isEnabled = !loading
    }

    fun isLoading(): Boolean = loader.visibility == View.VISIBLE

    override fun setOnClickListener(l: OnClickListener?) = button.setOnClickListener(l)

    override fun performClick(): Boolean = button.performClick()
}
