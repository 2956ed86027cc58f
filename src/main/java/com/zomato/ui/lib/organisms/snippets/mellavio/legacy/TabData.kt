package com.zomato.ui.lib.organisms.snippets.mellavio.legacy

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * For each tab inside ZTabsLayoutWithLottei
 */
data class TabData(
    var position: Int,
    override val title: String,
    override val icon: String? = null,
    override val leftImageData: ImageData? = null,
    override val rightImageData: ImageData? = null
) : BaseTrackingData(), TabItemData {
    /**
     * Implemented by the ViewPager adapter. ZTabsLayoutWithLottei calls createTabData with each tab's
     * position as the tab is added.
     */
    interface TabDataFactory {
        fun createTabData(position: Int): TabData
    }
}
