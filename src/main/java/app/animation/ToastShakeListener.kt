package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

/**
 * Ends an error shake of a toast text: the text gets its colour from before the shake back and,
 * when [hideAfter] is set, fades out.
 */
class ToastShakeListener(
    private val hideAfter: Boolean,
    private val textView: TextView,
    private val originalColor: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        textView.setTextColor(originalColor)
        if (hideAfter) {
            textView.animate().alpha(0f).setDuration(200)
        }
    }
}
