package com.zomato.ui.android.recyclerViews.universalRV.models

import app.base.items.SearchItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An overlay state (progress, no-content or shimmer) that can also stand as a row of a universal
 * list, so a list screen shows its loading or empty state in place of its rows. As a row of a
 * search list, [type] is its view type (0 until set).
 */
open class UniversalOverlayData : NitroOverlayData(), UniversalRvData, SearchItem {
    @JvmField
    var type: Int = 0

    override fun getType(): Int = type
}
