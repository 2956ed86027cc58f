package app.ui.kit.utils.views

import android.animation.AnimatorListenerAdapter

/**
 * The listener of a fade-in: it takes the place of a fade-out's listener on the view's animator,
 * so the view that fades in is not hidden when its animation ends.
 */
class FadeInListener : AnimatorListenerAdapter()
