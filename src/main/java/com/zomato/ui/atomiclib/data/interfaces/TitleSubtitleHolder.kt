package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.IconData

/** An item with a title, a subtitle and an icon beside them. */
interface TitleSubtitleHolder : TitleSubtitleProvider {
    val iconData: IconData?
}
