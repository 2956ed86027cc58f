/*
 * Slides the given layout back to translationY 0 over 150 ms with a fast-out-slow-in curve.
 */
package app.tabbed.home

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.tabbed.home.HomeActivity

internal class BottomBarShowRunnable(private val it: ConstraintLayout, private val activity: HomeActivity) : Runnable {
    override fun run() {
        it.animate()
            .setDuration(150L)
            .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            .translationY(0f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) { }

                override fun onAnimationEnd(animation: Animator?) { }

                override fun onAnimationCancel(animation: Animator?) { }

                override fun onAnimationStart(animation: Animator?) {
                    // The bottom navigation container is made visible at the start, not the end,
                    // so it can be seen during the slide. End and cancel do nothing, so a
                    // cancelled slide stays visible at its partial offset.
                    HomeActivity.getBinding(activity).bottomNavigationBarContainer.visibility = View.VISIBLE
                }
            })
    }
}
