package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/** An item that brings its own paddings and margins. */
interface LayoutConfigProvider {
    var layoutConfigData: LayoutConfigData
}
