package com.ordering.lib.core.views.animation

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

/**
 * A shine that sweeps across a bar and back: the owner adds [shineImageView] and the two passes;
 * each pass that ends starts the other until [stopAnimation].
 */
class ShineAnimation : Animation.AnimationListener {

    var shineImageView: ImageView? = null
    var forwardAnimation: Animation? = null
    var reverseAnimation: Animation? = null
    var shineWidth: Int = 120
    var shineRotation: Float = 20f
    var animationDuration: Long = 1200L
    var startOffset: Long = 600L
    var hasStarted: Boolean = false
    var isAnimating: Boolean = false

    fun stopAnimation() {
        isAnimating = false
        shineImageView?.clearAnimation()
        shineImageView?.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {
        shineImageView?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!isAnimating) return
        val next = if (animation === forwardAnimation) reverseAnimation else forwardAnimation
        next?.let { shineImageView?.startAnimation(it) }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
