package com.zomato.ui.lib.organisms.snippets.pancake

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The stacked-images ("pancake") strip a section header may show beside its title; a plain
 * container for the stacked image views.
 */
class PancakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
