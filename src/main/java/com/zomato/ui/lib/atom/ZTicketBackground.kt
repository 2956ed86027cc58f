package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The ticket-shaped backdrop of the menu's promo row; its content sits inside it. */
class ZTicketBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
