package com.zomato.ui.lib.organisms.snippets.mellavio.legacy

import com.zomato.ui.atomiclib.data.image.ImageData

/** What one tab of ZTabsLayoutWithLottei shows: its title, icon and side images. */
interface TabItemData {
    val title: String
    val icon: String?
    val leftImageData: ImageData?
    val rightImageData: ImageData?
}
