package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.cart.messages.ActionCallback

/** Runs [callback] once a fade-out animation has ended. */
class FadeOutListener(private val callback: ActionCallback) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        callback.onAction()
    }
}
