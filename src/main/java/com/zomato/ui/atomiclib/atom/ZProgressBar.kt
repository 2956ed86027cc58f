package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The UI kit's progress bar atom: a plain ProgressBar (a spinner, or a bar when its layout gives a
 * horizontal style) whose colours and thickness the kit's progress helpers set.
 */
open class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr)
