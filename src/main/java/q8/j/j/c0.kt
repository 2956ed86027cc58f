package q8.j.j

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

/**
 * Obfuscated name of androidx ViewPropertyAnimatorListenerAdapter: [b] is onAnimationEnd, [c]
 * onAnimationStart.
 */
open class c0 : ViewPropertyAnimatorListenerAdapter() {
    open fun b(view: View?) {}

    open fun c(view: View?) {}

    override fun onAnimationEnd(view: View) = b(view)

    override fun onAnimationStart(view: View) = c(view)
}
