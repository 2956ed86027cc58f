package com.zomato.ui.android.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A borderless text-only button of the older screens (refund, address and footer rows).
 */
open class ZTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.borderlessButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
