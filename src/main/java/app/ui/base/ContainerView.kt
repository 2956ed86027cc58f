package app.ui.base

import android.content.Context
import android.util.AttributeSet
import app.ui.layout.BaseContainerView

/**
 * A container view that adds nothing of its own; all of its behaviour comes from
 * BaseContainerView.
 */
class ContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseContainerView(context, attrs, defStyleAttr)
