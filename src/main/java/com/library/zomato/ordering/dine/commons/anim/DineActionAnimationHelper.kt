/*
 * Plays one countdown at a time. updateProgress stops any earlier run, swaps the cart button for
 * the progress view, and styles the title, bar and cancel view by their actual view type. It then
 * starts a ValueAnimator that moves the bar. Each run has its own cancelled flag, so a cancelled
 * run never reports completion. The shared animator field marks the current run, and the end
 * listener and cancel tap act only while their run is still current.
 */
package com.library.zomato.ordering.dine.commons.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference

/**
 * Plays a [DineActionProgressData] countdown: hides the cart button, shows the progress view with
 * its title, runs the bar, and on the end either completes (bar finished) or cancels (button tap).
 * All views are held weakly; a cleared reference skips that view.
 */
class DineActionAnimationHelper(
    val progressTitleView: WeakReference<out View>?,
    val progressBarView: WeakReference<out View>?,
    val progressCancelView: WeakReference<out View>?,
    val cartButtonView: WeakReference<out View>?,
    val progressView: WeakReference<out View>?
) {
    /**
     * The run in progress, or null when none is running; each updateProgress replaces it.
     */
    private var animator: ValueAnimator? = null

    fun updateProgress(data: DineActionProgressData) {
        // Cancelling the earlier run sets that run's own cancelled flag, so its onComplete never
        // fires after the new run begins.
        animator?.cancel()
        cartButtonView?.get()?.visibility = View.GONE
        progressView?.get()?.visibility = View.VISIBLE

        // A ZTextView takes the full text data and any other TextView only the plain text; other
        // view types are left unchanged.
        when (val title = progressTitleView?.get()) {
            is ZTextView -> title.setTextData(data.title)
            is TextView -> title.text = data.title?.text
        }

        val bar = progressBarView?.get() as? ProgressBar
        bar?.let {
            // The larger bound is the max, so the bar can run either way: start 100 and end 0
            // gives max 100 and a bar that runs down.
            it.max = maxOf(data.startProgress, data.endProgress)
            it.progress = data.startProgress
            // A color is applied only if it resolves; otherwise the bar keeps its current tint.
            it.context.getColorFromData(data.progressColor)?.let { color ->
                it.progressTintList = ColorStateList.valueOf(color)
            }
            it.context.getColorFromData(data.progressBgColor)?.let { color ->
                it.progressBackgroundTintList = ColorStateList.valueOf(color)
            }
        }

        val cancel = progressCancelView?.get()
        when (cancel) {
            is ZButton -> cancel.setButtonData(data.button)
            is TextView -> cancel.text = data.button?.text
        }

        var cancelled = false
        val anim = ValueAnimator.ofInt(data.startProgress, data.endProgress).apply {
            duration = data.duration
            interpolator = LinearInterpolator()
            // With no bar the animator still runs, so the callbacks fire on time.
            addUpdateListener { bar?.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                // Android calls onAnimationEnd after a cancel too, hence the flag check; the field
                // is cleared only if no newer run has replaced this one.
                override fun onAnimationEnd(animation: Animator) {
                    if (animator === animation) animator = null
                    if (cancelled) return
                    reset()
                    data.onComplete?.invoke()
                }
            })
        }
        // Taps act only while this run is current; after it ends or is replaced, they do nothing.
        cancel?.setOnClickListener {
            if (animator === anim) {
                anim.cancel()
                reset()
                data.onCancel?.invoke()
            }
        }
        // Set before start, so the identity checks in the listeners and the tap handler see this
        // run as current.
        animator = anim
        anim.start()
    }

    /** Hides the progress view and brings the cart button back. */
    fun reset() {
        progressView?.get()?.visibility = View.GONE
        cartButtonView?.get()?.visibility = View.VISIBLE
    }
}
