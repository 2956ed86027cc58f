package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** An item with an image, a title and a subtitle. Members a snippet does not have stay null. */
interface ImageTextDataHolder {
    val imageData: ImageData?
        get() = null
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
}
