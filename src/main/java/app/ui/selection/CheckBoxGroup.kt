package app.ui.selection

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A vertical group of check boxes, one for each option of type [T]. */
open class CheckBoxGroup<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
