/*
 * Stand-in for the card network's Sensory Branding SDK view (com.visa.SensoryBrandingView), which
 * is not served on Maven Central. The payment loader layout holds it (SensoryScreenBinding); no
 * code in the build calls a member of it. It is an empty view: no animation, sound or haptics.
 */
package com.visa

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SensoryBrandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
