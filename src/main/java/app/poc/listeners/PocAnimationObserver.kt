/*
 * Reacts to animation data. A null value does nothing. A null or empty URL hides the full-page
 * confetti view. Any other URL posts a confetti runnable on the fragment's handler after a short
 * delay.
 */
package app.poc.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

class PocAnimationObserver<T>(val fragment: POCFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val animationData = t as AnimationData?
        animationData?.let { data ->
            data.url.isNullOrEmpty().let {
                if (it) {
                    fragment.requireView()
                        .findViewById<ZLottieAnimationView>(R.id.full_page_confetti_view).visibility =
                        View.GONE
                } else {
                    // postDelayed takes milliseconds, so the runnable runs about 200 ms later on
                    // the handler's thread.
                    fragment.handler.postDelayed(
                        PocConfettiRunnable(fragment, data),
                        200
                    )
                }
            }
        }
    }

}
