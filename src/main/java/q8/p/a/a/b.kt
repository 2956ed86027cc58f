package q8.p.a.a

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** Obfuscated name of androidx's FastOutSlowInInterpolator. */
class b : FastOutSlowInInterpolator()
