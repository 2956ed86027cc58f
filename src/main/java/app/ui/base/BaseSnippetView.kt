package app.ui.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of a snippet's own view: a frame its subclass inflates the snippet's layout into and binds
 * the snippet's data on.
 */
open class BaseSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
