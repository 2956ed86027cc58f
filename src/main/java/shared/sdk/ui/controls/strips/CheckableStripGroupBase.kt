package shared.sdk.ui.controls.strips

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A vertical group of checkable strips (option rows), any number of which may be checked. */
open class CheckableStripGroupBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    init {
        orientation = VERTICAL
    }
}
