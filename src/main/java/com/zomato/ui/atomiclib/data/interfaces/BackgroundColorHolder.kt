package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** An item that has a background color. */
interface BackgroundColorHolder {
    var bgColor: ColorData?
}
