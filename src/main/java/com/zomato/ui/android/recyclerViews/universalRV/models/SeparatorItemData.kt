package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A separator row of a list: a line in the given colour resource, with its paddings and its style
 * (separatorType).
 */
class SeparatorItemData @JvmOverloads constructor(
    var colorResource: Int = 0
) : UniversalRvData {
    var topPadding: Int = 0
    var bottomPadding: Int = 0
    var sidePadding: Int = 0
    var separatorType: Int = 0
    /** The row's background behind the line; none when null. */
    var bgColorData: com.zomato.ui.atomiclib.data.ColorData? = null
}
