package com.application.zomato.newRestaurant.widgets.floating

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The restaurant page's floating bar, holding a [ZFloatingBarContentLayout]; [visibilityStatus]
 * follows its show and hide animations.
 */
class ZFloatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var visibilityStatus: VisibilityStatus = VisibilityStatus.NOT_VISIBLE

    enum class VisibilityStatus { NOT_VISIBLE, ANIMATING }
}
