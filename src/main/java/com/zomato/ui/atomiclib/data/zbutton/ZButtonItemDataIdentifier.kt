package com.zomato.ui.atomiclib.data.zbutton

/** Buttons a list holder treats specially: OPEN_O2_MENU opens the ordering menu. */
enum class ZButtonItemDataIdentifier {
    OPEN_O2_MENU
}
