package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** An item with an image and a title. Members a snippet does not have stay null. */
interface ImageTextProvider {
    val imageData: ImageData?
        get() = null
    val titleData: TextData?
        get() = null
}
