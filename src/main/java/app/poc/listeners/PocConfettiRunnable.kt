/*
 * Shows the full-page confetti Lottie view, loads the animation from the AnimationData's URL,
 * plays it and hides the view again when the animation ends.
 */
package app.poc.listeners

import android.animation.Animator
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

class PocConfettiRunnable(private val fragment: POCFragment, private val data: AnimationData): Runnable {

    override fun run() {
        // requireView throws if the fragment has no view when this runnable finally runs.
        fragment.requireView().findViewById<ZLottieAnimationView>(R.id.full_page_confetti_view).visibility = View.VISIBLE
        // The animation is loaded from the URL carried in the AnimationData given to the
        // constructor.
        fragment.requireView().findViewById<ZLottieAnimationView>(R.id.full_page_confetti_view).setAnimationFromUrl(data.url)
        fragment.requireView().findViewById<ZLottieAnimationView>(R.id.full_page_confetti_view).playAnimation()
        // Hide the confetti again once the animation has finished
        fragment.requireView().findViewById<ZLottieAnimationView>(R.id.full_page_confetti_view).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                // Uses view?. rather than requireView, because the animation can end after the
                // fragment's view is gone; then nothing is hidden and nothing throws.
                fragment.view?.findViewById<ZLottieAnimationView>(R.id.full_page_confetti_view)?.visibility = View.GONE
            }
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
    }
}
