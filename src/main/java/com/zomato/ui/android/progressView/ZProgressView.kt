package com.zomato.ui.android.progressView

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The app's spinning loader, shown in place of a button or a list while something loads.
 */
open class ZProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
