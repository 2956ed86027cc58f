package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Snippet data that exposes imageData, tagData to the views and helpers that read it.
 */
interface ImageTagHolder {
    val imageData: ImageData?
        get() = null
    val tagData: TagData?
        get() = null
}
