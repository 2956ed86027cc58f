package q8.c0

import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionSet

/** Obfuscated AutoTransition (androidx.transition): the builder calls its callers make under short names. */
open class a : AutoTransition() {
    /** setOrdering: 0 plays the child transitions together, 1 one after another. */
    fun R(ordering: Int): TransitionSet = setOrdering(ordering)

    /** setDuration in milliseconds. */
    fun Q(duration: Long): TransitionSet = setDuration(duration)

    /** addListener. */
    fun N(listener: Transition.TransitionListener): TransitionSet = addListener(listener)
}
