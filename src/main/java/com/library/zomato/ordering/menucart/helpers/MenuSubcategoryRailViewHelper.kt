/*
 * Animates a rail container between zero and a fixed expanded height, fading its RecyclerView and
 * moving a header view down by the same height. setExpanded is the entry point: it uses
 * isExpanding and isCollapsing to ignore repeat requests and to cancel an opposing height
 * animation before starting the new one. expandRail grows the container first and fades the list
 * in only when growth ends, while collapseRail fades the list out and shrinks the container at
 * once.
 */
package com.library.zomato.ordering.menucart.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.zomato.ui.android.utils.ViewUtils

class MenuSubcategoryRailViewHelper(
    val railContainer: View?,
    val headerView: View?,
    val recyclerView: RecyclerView?
) {
    /**
     * Target height for an expanded rail, and also the start height when the container has no
     * layout params.
     */
    val expandedHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_100)
    val visibleAlpha = 1f
    val animationDuration = 200L
    /**
     * Holds the latest height animation so setExpanded can cancel it; set to null once the target
     * height is reached.
     */
    var heightAnimator: ValueAnimator? = null

    var isExpanding = false
    var isCollapsing = false

    fun setExpanded(expanded: Boolean) {
        if (expanded) {
            if (isExpanding) return

            if (isCollapsing) {
                isCollapsing = false
                // A cancelled animator never reports its target value, so the onEnd that would
                // clear the flag never runs; the flag is cleared here instead.
                heightAnimator?.cancel()
                expandRail()
            } else {
                expandRail()
            }
        } else {
            if (isCollapsing) return

            if (isExpanding) {
                isExpanding = false
                heightAnimator?.cancel()
                collapseRail()
            } else {
                collapseRail()
            }
        }
    }

    fun collapseRail() {
        // A null height, with no container or layout params, also counts as changed, so the
        // animated branch runs.
        val hasHeightChanged = getViewHeight() != 0

        if (hasHeightChanged) {
            isCollapsing = true
            fadeOutRecyclerView {
                // Do nothing
            }
            animateHeight(0) {
                isCollapsing = false
            }
        } else {
            fadeOutRecyclerView {
                // Do nothing
            }
        }
    }

    fun expandRail() {
        val hasHeightChanged = getViewHeight() != expandedHeight

        if (hasHeightChanged) {
            isExpanding = true
            // The list is hidden at once and only fades in from the end callback, after the
            // container has grown.
            recyclerView?.alpha = 0f
            animateHeight(expandedHeight) {
                isExpanding = false
                fadeInRecyclerView()
            }
        } else {
            fadeInRecyclerView()
        }
    }

    fun getViewHeight(): Int? {
        return railContainer?.layoutParams?.height
    }

    @SuppressLint("Recycle")
    fun animateHeight(targetHeight: Int, onEnd: () -> Unit) {
        // For example, collapsing from a height of 40 sets heights counting down to 0 and moves
        // the header by the same amount each frame.
        heightAnimator = ValueAnimator.ofInt(getViewHeight() ?: expandedHeight, targetHeight).apply {
            duration = animationDuration
            addUpdateListener {
                val animatedHeight = it.animatedValue as Int
                ViewUtils.setViewHeight(railContainer, animatedHeight)
                headerView?.translationY = animatedHeight.toFloat()
                // The end is detected by an update that carries exactly targetHeight rather than
                // by an end listener.
                if (animatedHeight == targetHeight) {
                    heightAnimator = null
                    onEnd.invoke()
                }
            }
        }
        heightAnimator?.start()
    }

    fun fadeInRecyclerView() {
        if (recyclerView?.alpha != visibleAlpha) {
            recyclerView?.animate()?.alpha(visibleAlpha)?.setDuration(150)?.start()
        }
    }

    fun fadeOutRecyclerView(finalLambda: () -> Unit) {
        // Already transparent means the callback runs at once; otherwise it runs when the fade
        // ends.
        if (recyclerView?.alpha == 0f) {
            finalLambda.invoke()
        } else {
            recyclerView?.animate()?.alpha(0f)?.setDuration(150)?.setListener(
                RailAnimationEndListener(finalLambda)
            )?.start()
        }
    }

    /**
     * Wraps a plain lambda as an Animator listener so it runs when the fade-out animation ends.
     */
    class RailAnimationEndListener(
        private val endAction: () -> Unit
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            endAction.invoke()
        }
    }
}
