package q8.c0

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Obfuscated name of androidx.transition.TransitionManager as the code calls it:
 * a = beginDelayedTransition (a null transition uses the default one).
 */
object q {
    @JvmStatic
    fun a(sceneRoot: ViewGroup, transition: Transition?) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
    }
}
