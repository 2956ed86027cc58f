package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The scratch-card cover view of the detailed scratch card screen.
 */
open class ZScratchViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
