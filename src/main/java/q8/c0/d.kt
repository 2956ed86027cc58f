package q8.c0

import androidx.transition.Fade

/**
 * Obfuscated name of androidx.transition.Fade; the argument is the fading mode (1 = IN, 2 = OUT).
 */
open class d(fadingMode: Int) : Fade(fadingMode)
