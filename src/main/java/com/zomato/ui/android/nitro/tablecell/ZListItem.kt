package com.zomato.ui.android.nitro.tablecell

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The list row view that shows a [ZListItemData].
 */
open class ZListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Size of the row's image. ZListItemData.setImageSize picks the dimensions by position:
     * SMALL 20dp square, MEDIUM button height, LARGE add-button width, WIDE icon width by 24dp,
     * PAYMENT the payment logo (fitted), EXTRA_LARGE the large square.
     */
    enum class ImageSize {
        SMALL, MEDIUM, LARGE, WIDE, PAYMENT, EXTRA_LARGE
    }
}
