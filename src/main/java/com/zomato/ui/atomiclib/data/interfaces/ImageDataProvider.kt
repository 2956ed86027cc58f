package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

/** An item with an image. Members a snippet does not have stay null. */
interface ImageDataProvider {
    val imageData: ImageData?
        get() = null
}
