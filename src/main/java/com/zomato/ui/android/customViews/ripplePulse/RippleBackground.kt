package com.zomato.ui.android.customViews.ripplePulse

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout

/**
 * A layout that can pulse a ripple behind its children while something loads (the map pin's
 * "finding your location" state): showLoader starts the pulse, hideLoader stops it, hide stops it
 * and hides the ripple for good.
 */
open class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val ripple: View = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0x332B6BE4)
        }
        visibility = View.GONE
    }

    /** True while the pulse runs. */
    var isLoading: Boolean = false
        private set

    init {
        val size = (120 * resources.displayMetrics.density).toInt()
        addView(ripple, 0, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
    }

    fun showLoader() {
        if (isLoading) return
        isLoading = true
        ripple.visibility = View.VISIBLE
        ripple.startAnimation(AnimationSet(true).apply {
            addAnimation(ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
            addAnimation(AlphaAnimation(1f, 0f))
            duration = 1500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            animations.forEach { it.repeatCount = Animation.INFINITE }
        })
    }

    fun hideLoader() {
        isLoading = false
        ripple.clearAnimation()
        ripple.visibility = View.GONE
    }

    fun hide() {
        hideLoader()
    }
}
