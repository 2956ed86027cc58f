package com.zomato.ui.android.nitro.header.mvvm.data

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * A section header row of the older list adapters: a title, an optional subtitle and action label,
 * the action label's colour, and whether a separator follows the header.
 */
class HeaderRvData @JvmOverloads constructor(
    @JvmField var title: String?,
    @JvmField var subtitle: String? = null
) : CustomRecyclerViewData() {
    @JvmField
    var actionLabel: String? = null

    @JvmField
    var labelColor: Int = 0

    @JvmField
    var showSeparator: Boolean = false
}
