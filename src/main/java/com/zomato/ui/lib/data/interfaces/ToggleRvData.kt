package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.lib.data.button.ToggleButtonData

/** An item with a toggle (bookmark-like) button. Members a snippet does not have stay null. */
interface ToggleRvData {
    val rightToggleButton: ToggleButtonData?
        get() = null
}
