package q8.h.c

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Obfuscated name of ConstraintSet, with the member its callers use under its obfuscated name. */
class c : ConstraintSet() {

    /** Copies [layout]'s constraints into this set (clone). */
    fun g(layout: ConstraintLayout) = clone(layout)
}
