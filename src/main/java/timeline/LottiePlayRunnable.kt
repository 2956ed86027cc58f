/*
 * Starts playback of the wrapped Lottie view when run, so playback can be posted to run later.
 */
package timeline

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class LottiePlayRunnable(val view: ZLottieAnimationView) : Runnable {
    override fun run() {
        view.playAnimation()
    }
}
