package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A story's round image, whose look follows the story's [Status]: not yet seen, loading, or seen
 * (clicked, drawn dimmed).
 */
class ProgressiveImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class Status {
        UNCLICKED,
        LOADING,
        CLICKED
    }

    var status: Status = Status.UNCLICKED
        set(value) {
            field = value
            alpha = if (value == Status.CLICKED) 0.5f else 1f
        }
}
