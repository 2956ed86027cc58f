/*
 * Reveals the overlay animation view behind a custom alert; PopupManager.showCustomAlert runs it
 * 200 ms after it starts. It plays the confetti animation from the popup data's URL and hides the
 * view when playback ends. With no URL, the view is hidden at once.
 */
package app.actions.api

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.data.CustomAlertPopupData
import java.lang.ref.WeakReference

class LottieVisibilityRunnable(
    private val view: LottieAnimationView?,
    private val data: CustomAlertPopupData,
    reference: WeakReference<*>?
) : Runnable {
    override fun run() {
        // A null view means there is no overlay to show, so nothing happens.
        if (view == null) return
        view.visibility = View.VISIBLE
        // This needs both a non-null animation and a non-empty URL. Otherwise the else branch
        // hides the view that was just made visible.
        if (data.overlayConfettiAnimation != null && !data.overlayConfettiAnimation?.url.isNullOrEmpty()) {
            view.setAnimationFromUrl(data.overlayConfettiAnimation?.url)
            view.playAnimation()
            view.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Hides the overlay once playback finishes, so it does not stay over the screen.
                override fun onAnimationEnd(animation: Animator) {
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else {
            view.visibility = View.GONE
        }
    }
}
