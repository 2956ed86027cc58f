package com.app.ui.atoms.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Snippet data that exposes imageData, clickAction to the views and helpers that read it.
 */
interface ActionImageHolder {
    val imageData: ImageData?
        get() = null
    val clickAction: ActionItemData?
        get() = null
}
