package app.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A plain frame that holds the views put into it; the base of the kit's container views. */
open class BaseContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
