package app.phoneverification.view

import app.cart.messages.ActionCallback

/**
 * An ActionCallback that does nothing.
 */
object NoOpListener : ActionCallback {
    /**
     * Used where FadeOutListener needs a callback but nothing should follow the fade.
     */
    override fun onAction() {
        // no-op
    }
}
