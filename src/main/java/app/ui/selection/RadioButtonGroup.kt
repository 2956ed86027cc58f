package app.ui.selection

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/** A group of radio buttons, one for each option of type [T]; one of them is checked at a time. */
open class RadioButtonGroup<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs)
